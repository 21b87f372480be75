/*
 * Handles taps on a row's action view: it runs the DeviceAction stored in the view's tag against
 * the manager, then posts message 16 so the manager's handler re-queries the account list.
 */
package com.garsatec.phonehome.setting;

import android.view.View;

import com.garsatec.phonehome.DeviceAction;

final class AccountActionClickListener implements View.OnClickListener {
	final AccountCursorAdapter owner;

	AccountActionClickListener(AccountCursorAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		DeviceAction action = (DeviceAction) v.getTag();
		action.execute(owner.manager, v);
		// The message is only queued here, so the re-query runs later on the handler's looper,
		// after the action has finished.
		owner.manager.handler.sendMessage(owner.manager.handler
				.obtainMessage(16));
	}
}
