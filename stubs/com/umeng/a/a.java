/*
 * Stand-in for com.umeng.a.a, the analytics SDK's agent (an outside service). Online parameters
 * answer "": no parameter is configured here.
 */
package com.umeng.a;

import android.content.Context;

public final class a {

	/** The online parameter under key; none is configured, so "". */
	public static String a(Context context, String key) {
		return "";
	}

	/** Refreshes the online parameters; there is no service to ask. */
	public static void d(Context context) {
	}
}
