/*
 * Stand-in for com.umeng.b.b, the update-check SDK's agent (an outside service). A check always
 * reports "no update" (status 1) to the listener set last, after the caller's turn on the main
 * thread, as the real check answers later.
 */
package com.umeng.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class b {
	private static e listener;

	/** Setup call without arguments; nothing to set up here. */
	public static void a() {
	}

	/** Setup call without arguments; nothing to set up here. */
	public static void b() {
	}

	public static void a(e updateListener) {
		listener = updateListener;
	}

	/** Starts an update check. */
	public static void a(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a(1, null);
				}
			}
		});
	}
}
