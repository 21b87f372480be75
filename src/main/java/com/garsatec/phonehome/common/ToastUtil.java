/*
 * Every method shows a Toast at once. show, showMessage and showText are plain aliases of
 * showToast, and only showToastLong uses the long duration.
 */
package com.garsatec.phonehome.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper: short messages, and a long one for longer texts.
 */
public final class ToastUtil {

	public static void showToast(final Context context, final int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(final Context context, final String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * LENGTH_LONG keeps the text on screen longer than the short toasts of the other methods.
	 */
	public static void showToastLong(final Context context, final String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static void show(final Context context, final int resId) {
		showToast(context, resId);
	}

	public static void showMessage(final Context context, final int resId) {
		showToast(context, resId);
	}

	public static void showMessage(final Context context, final String text) {
		showToast(context, text);
	}

	public static void showText(final Context context, final String text) {
		showToast(context, text);
	}
}
