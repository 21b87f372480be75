/*
 * Handles the confirm button of the add-to-mode dialog. On click it dismisses the dialog and reads
 * the chosen group or timer from the ListStyleActivity. It then inserts one row into the mode
 * table through the content resolver. Finally it broadcasts the plain refresh action, which
 * RefreshReceiver uses to requery the mode list while the activity is in edit mode.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.config.CodeTables;
import com.garsatec.phonehome.db.ModeColumns;

final class AddDeviceListener implements View.OnClickListener{
	private final Dialog dialog;
	private final ListStyleActivity activity;
	private final int commandCode;
	private final int deviceId;
	private final Context context;
	AddDeviceListener(Dialog dialog,ListStyleActivity activity,int deviceId,int commandCode,Context context){
		this.dialog = dialog;
		this.activity = activity;
		this.deviceId = deviceId;
		this.commandCode = commandCode;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		int modeIndex = activity.getSelectedGroup();
		int timerIndex = activity.getSelectedTimer();
		// The timer flag picks which title array supplies the title, so modeIndex or timerIndex
		// must be a valid index into that array.
		boolean timerMode = activity.isTimeMode();
		ContentValues values = new ContentValues();
		values.put("device_order", Integer.valueOf(deviceId));
		values.put("delay", Integer.valueOf(500));
		if (!timerMode) {
			values.put("title", AppConfig.modeCommands[modeIndex]);
			// Both branches store the same command, looked up in CodeTables.modeValues by the
			// command code narrowed to a byte; for example, a code of 300 becomes 44 after the
			// cast.
			values.put("command", (Byte) CodeTables.modeValues
					.get(Byte.valueOf((byte) commandCode)));
		} else {
			values.put("title", AppConfig.timerCommands[timerIndex]);
			values.put("command", (Byte) CodeTables.modeValues
					.get(Byte.valueOf((byte) commandCode)));
		}
		context.getContentResolver().insert(ModeColumns.CONTENT_URI, values);
		Intent intent = new Intent("cn.com.uooz.refresh");
		context.sendBroadcast(intent);
	}
}
