/*
 * Handles the delete button of the device menu by recording the device as pending on the hosting
 * ListStyleActivity and opening the AdminAuthority screen for a result with request code 32. The
 * context must be that activity, since it is cast to both ListStyleActivity and Activity.
 */
package com.garsatec.phonehome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garsatec.phonehome.setting.AdminAuthority;

final class AdminAuthorityListener implements View.OnClickListener{
	private final Context context;
	private final int deviceId;
	private final int deviceType;
	private final Dialog dialog;
	AdminAuthorityListener(Context context,int deviceId,int deviceType,Dialog dialog){
		this.context = context;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		((ListStyleActivity)context).setPending(deviceId,deviceType);
        Intent intent = new Intent();
        intent.setClass(context, AdminAuthority.class);
        ((Activity) context).startActivityForResult(intent, 32);
		dialog.dismiss();
	}
}
