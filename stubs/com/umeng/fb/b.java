/*
 * Stand-in for com.umeng.fb.b, the feedback SDK (an outside service): there is no feedback
 * service here, so it opens nothing and notifies nothing.
 */
package com.umeng.fb;

import android.content.Context;

public final class b {

	/** Opens the feedback screen; there is none here. */
	public static void a(Context context) {
	}

	/** Turns on reply notifications; no replies come here. */
	public static void a(Context context, a type) {
	}
}
