/*
 * Handles the edit-more button that DeviceMenuAction shows only for type 15 devices: it closes the
 * menu dialog, then opens DeviceAction's edit dialog for the same device id.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class ConfirmDeleteListener implements View.OnClickListener{
	private final Dialog dialog;
	private final Context context;
	private final int deviceId;
	ConfirmDeleteListener(Dialog dialog,Context context,int deviceId){
		this.dialog = dialog;
		this.context = context;
		this.deviceId = deviceId;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the edit dialog opens.
		dialog.dismiss();
		DeviceAction.showEditDialog(context, deviceId);
	}
}
