/*
 * Handles a tap on a row of the account drop-down: it runs the row's DeviceAction, copies the row
 * label into AppConfig.zoneName, and then closes zonePopup.
 */
package com.garsatec.phonehome;

import android.view.View;

import com.garsatec.phonehome.config.AppConfig;

@SuppressWarnings("static-access")
final class AccountSelectClickListener implements android.view.View.OnClickListener {
final ListStyleActivity activity;
AccountSelectClickListener(final ListStyleActivity cont) {
activity = cont;
}

@Override
public final void onClick(final View selectView){
	//账号下拉列表，点击选定方法
	final DeviceAction action = (DeviceAction) selectView.getTag(R.id.tag_action);
	// The action runs while AppConfig.zoneName still holds the previously chosen zone.
	action.execute(this.activity, selectView);
	final DeviceViewHolder holder = (DeviceViewHolder) selectView.getTag();
	AppConfig.zoneName = holder.label.getText().toString();
	this.activity.zonePopup.dismiss();
}
}
