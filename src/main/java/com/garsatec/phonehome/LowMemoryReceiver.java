/*
 * Broadcast receiver whose only effect is a debug log entry, written when the received action
 * equals the custom low-memory action string.
 */
package com.garsatec.phonehome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class LowMemoryReceiver extends BroadcastReceiver {

	final ListStyleActivity activity;

	LowMemoryReceiver(final ListStyleActivity cont) {
		this.activity = cont;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals(
				"cn.com.uooz.lowmemmode")) {
			Log.d("ListStyleActivity---", "the memory is low!!!");
		}
	}

}
