/*
 * Stand-in for com.krislq.floating.service.FloatingService, the floating-window library's service.
 * It holds the names the app registers and tells open floating windows to close when it stops.
 */
package com.krislq.floating.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FloatingService extends Service {
	public static final String BROADCAST_ACTION = "com.krislq.floating.ACTION_FLOATING_STOPPED";
	public static final String ACTION_CLOSE = "com.krislq.floating.ACTION_CLOSE";

	public static String homeDisplayAction;
	public static String homeHiddenAction;
	public static String backAppAction;
	public static String mainActivityName;
	public static String categoryPackage;
	public static String videoActivityName;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		sendBroadcast(new Intent(BROADCAST_ACTION));
		super.onDestroy();
	}
}
