package com.garsatec.phonehome.view;

import android.view.View;

import com.garsatec.phonehome.DeviceAction;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.ToastUtil;

/**
 * Shows a toast when AppConfig.isAdmin is false, else prepares pairing. Returning true consumes
 * the long press, so no click follows.
 */
final class DeviceLongClickListener
  implements View.OnLongClickListener
{
  final DeviceCursorAdapter host;

  DeviceLongClickListener(DeviceCursorAdapter deviceCursorAdapter)
  {
    this.host = deviceCursorAdapter;
  }

  @Override
  public final boolean onLongClick(View v)
  {
    if (!AppConfig.isAdmin) {
      ToastUtil.show(this.host.context, R.string.no_admin_permission);
    } else {
      DeviceAction pairAction = (DeviceAction)v.getTag(R.id.LONGCLICK);
      pairAction.prepare(this.host.context);
    }

    return true;
  }
}
