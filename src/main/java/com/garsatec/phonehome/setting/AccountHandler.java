/*
 * Serves the account settings screen on the looper of the thread that creates this handler:
 * message 16 re-runs the account query into manager.accountCursor and hides the edit toggle once
 * no accounts remain. Other message codes are ignored.
 */
package com.garsatec.phonehome.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garsatec.phonehome.db.AccountColumns;

final class AccountHandler extends Handler {
	final MultiAccountManager manager;

	AccountHandler(MultiAccountManager manager) {
		this.manager = manager;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {

		case 16: // refresh the account list
			manager.accountCursor = manager
					.getContentResolver().query(AccountColumns.CONTENT_URI,
							MultiAccountManager.accountColumns, null, null, null);
			// An empty result hides the toggle; a non-empty result leaves the toggle's visibility
			// as it was.
			if (manager.accountCursor.getCount() == 0)
				manager.editToggle.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
}
