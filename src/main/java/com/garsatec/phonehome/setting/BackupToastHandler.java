/*
 * Shows the restore reminder toast when BackupRestoreTask reports completion with message 1, using
 * the context last stored in BackupManager.context.
 */
package com.garsatec.phonehome.setting;

import android.os.Handler;
import android.os.Message;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.ToastUtil;

final class BackupToastHandler extends Handler {
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1: // restore finished
			ToastUtil.showToast(BackupManager.context, R.string.restore_reminder);
			break;
		default:
			break;
		}
	}
}
