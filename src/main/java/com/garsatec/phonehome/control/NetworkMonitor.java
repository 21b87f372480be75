/*
 * Holds the last network type passed to setNetworkType and notifies one registered listener when
 * that value changes. It also offers live checks through ConnectivityManager. getNetworkType
 * computes a type without storing it, so the cached value changes only through setNetworkType.
 */
package com.garsatec.phonehome.control;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * NetworkMonitor hold the network state.
 */
public final class NetworkMonitor {
	public static int networkType;

	public static void setNetworkType(int type) {
		// Notifies only on a real change, so setting the same type again does nothing.
		if (NetworkMonitor.networkType != type) {
			NetworkMonitor.networkType = type;
			
			if (listener != null) {
				listener.onNetworkChanged();
			}
		}
	}

	private static NetworkChangeListener listener;

	/**
	 * A single slot: a new listener replaces the old one, and null removes it.
	 */
	public static void setListener(NetworkChangeListener listener) {
		NetworkMonitor.listener = listener;
	}

	public final static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (null != cm) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (null != info) {
				return info.isAvailable();
			}
		}
		// No connectivity service, or no active network, counts as unavailable.
		return false;
	}

	/** get Network Type: 0 none, 1 wifi, 2 mobile */
	public static int getNetworkType(Context context) {
		int networkType = 0;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.getState();

		// A connecting wifi counts as connected, and wifi takes precedence over mobile.
		if ((wifi == NetworkInfo.State.CONNECTED) || (wifi == NetworkInfo.State.CONNECTING)) {
			networkType = 1;
		} else {
			// A device without a mobile radio has no mobile network info.
			NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();

			if ((mobile == NetworkInfo.State.CONNECTED) || (mobile == NetworkInfo.State.CONNECTING)) {
				networkType = 2;
			}
		}
		return networkType;
	}
}
