/*
 * First dismisses the dialog, then maps the action code fixed at construction to an activity call.
 * 85 deletes all devices, 86 refreshes them and 87 restores all; any other code only closes the
 * dialog.
 */
package com.garsatec.phonehome;

import android.app.AlertDialog;
import android.view.View;

final class MenuItemClickListener implements android.view.View.OnClickListener {

final ListStyleActivity activity;
private final AlertDialog dialog;
private final int action;
MenuItemClickListener(final ListStyleActivity cont, final AlertDialog dialog1, final int act) {
activity = cont;
dialog = dialog1;
action = act;
}


public final void onClick(final View v) {
dialog.dismiss();
switch (action) {
	case 85:
		ListStyleActivity.deleteAllDevices(this.activity);
		break;

	case 86:
		this.activity.refreshDevices();
		break;

	case 87:
		ListStyleActivity.restoreAll(this.activity);
		break;

	default:
		break;
}
}
}
