/*
 * Handles ConnectThread's results: it first dismisses connect's progress dialog, then reloads the
 * activity on 1 or shows a failure toast on 2, using DeviceAction's static context.
 */
package com.garsatec.phonehome;

import android.os.Handler;
import android.os.Message;

import com.garsatec.phonehome.common.ToastUtil;

final class ResultHandler extends Handler {
    @Override
    public void handleMessage(final Message msg) {
        DeviceAction.dialog.dismiss();
        switch (msg.what) {
        case 1:
            ((ListStyleActivity) DeviceAction.context).reloadData();
            break;
        case 2:
            ToastUtil.showToast(DeviceAction.context, R.string.redirect_failed);
            break;
        default:
            break;
        }
    }
}
