/*
 * Turns login outcome messages into UI on the handler's thread. Code 1 closes the owner's wait
 * dialog, if there is one, and runs the login success step; code 2 closes it and shows a
 * connection-error toast. Other codes are ignored.
 */
package com.garsatec.phonehome.common;

import android.os.Handler;
import android.os.Message;
import com.garsatec.phonehome.R;

/**
 * @Title: DialogHandler.java
 * @Package com.garsatec.phonehome.common
 * 
 */
final class DialogHandler extends Handler {

	final LogInHelper owner;

	DialogHandler(final LogInHelper owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

			case 1:
				// The null check allows a login that ran without a wait dialog.
				if (this.owner.waitDialog != null) {
					this.owner.waitDialog.dismiss();
				}
				LogInHelper.onLoginSuccess();
			break;

			case 2:
				if (this.owner.waitDialog != null) {
					this.owner.waitDialog.dismiss();
				}
				ToastUtil.showToast(LogInHelper.appContext, R.string.connect_error);
		}
	}
}
