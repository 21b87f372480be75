/*
 * Multiplies by the display density and adds 0.5 to round to nearest, so 3 dp at density 1.5 gives
 * 5 px, not 4.
 */
package com.garsatec.phonehome.common;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the screen.
 */
public final class DensityUtils {

	public static int dpToPx(final Context context, final int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
