/*
 * Receives the result of an update check for the login page and acts on its type code. Code 0
 * records that a new version exists and shows the upgrade dialog when LoginActivity.isNewerVersion
 * accepts the value taken from the response. Code 1 clears that flag, codes 2 and 3 show
 * network-error or check-failed toasts, and other codes are ignored.
 */
package com.garsatec.phonehome;

import android.util.Log;

import com.umeng.b.e;
import com.umeng.b.f;
import com.garsatec.phonehome.common.DialogUtil;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.common.ToastUtil;

final class UpdateCallback implements e {
    /**
     * 登录页面。
     */
    final LoginActivity activity;

    UpdateCallback(final LoginActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void a(final int updateType, final f updateResponse) {
        switch (updateType) {
        case 0:
            Log.d("LoginDVRActivity---", "start to download the file");
            // The flag is saved before the version comparison, so it stays true even when no
            // dialog is shown.
            PreferencesHelper.saveBoolean(activity, "has_new_version", true);

            if (LoginActivity.isNewerVersion(activity, updateResponse.c)) {
                DialogUtil.showUpgradeDialog(activity, updateResponse, true);
            }
            break;
        case 1:
            PreferencesHelper.saveBoolean(activity, "has_new_version", false);
            break;
        case 2:
            ToastUtil.showToast(activity, R.string.network_error);
            break;
        case 3:
            ToastUtil.showToast(activity, R.string.check_update_failed);
            break;
        default:
            break;
        }
    }
}
