/*
 * Reacts to the result of an update check on the Settings screen: status 0 opens the upgrade
 * dialog with the returned info, and statuses 1 to 3 each show their own toast.
 */
package com.garsatec.phonehome.setting;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.DialogUtil;
import com.garsatec.phonehome.common.ToastUtil;

final class SettingsUpdateListener implements com.umeng.b.e {
	final Settings settings;

	SettingsUpdateListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void a(int updateStatus, com.umeng.b.f updateInfo) {
		// Any other status is ignored and gives the user no feedback.
		switch (updateStatus) {
		case 0: // has update
			DialogUtil.showUpgradeDialog(settings, updateInfo, false);
			break;
		case 1: // has no update
			ToastUtil.showToast(settings, R.string.update_none);
			break;
		case 2: // none wifi
			ToastUtil.showToast(settings, R.string.update_no_wifi);
			break;
		case 3: // time out
			ToastUtil.showToast(settings, R.string.update_timeout);
			break;
		}
	}
}
