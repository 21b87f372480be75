/*
 * Handles taps on device grid cells using the tags DeviceCursorAdapter.bindView sets. With no
 * selection active in the host activity, a tap starts the cell's IntentTarget activity or runs its
 * in-screen DeviceAction; during selection it prepares the cell's pairing action instead.
 */
package com.garsatec.phonehome.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.garsatec.phonehome.DeviceAction;
import com.garsatec.phonehome.IntentTarget;
import com.garsatec.phonehome.ListStyleActivity;
import com.garsatec.phonehome.R;

final class DeviceClickListener
  implements View.OnClickListener
{
  final DeviceCursorAdapter host;

  DeviceClickListener(DeviceCursorAdapter deviceCursorAdapter)
  {
    this.host = deviceCursorAdapter;
  }

  @Override
  public final void onClick(View v)
  {
    // The adapter's context is cast to ListStyleActivity, so the adapter must be created with such
    // an activity.
    if (!((ListStyleActivity)this.host.context).isSelectionActive()) {
      IntentTarget it = (IntentTarget)v.getTag(R.id.CLICK);
      if (it != null) {
        Intent intent = it.createIntent(this.host.context);
        try {
          this.host.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          e.printStackTrace();
        }
      } else {
        DeviceAction statusAction = (DeviceAction)v.getTag(R.id.CLICKINSCREEN);
        if (statusAction != null)
          statusAction.execute(this.host.context, v);
      }
    }
    else
    {
      DeviceAction pairAction = (DeviceAction)v.getTag(R.id.LONGCLICK);
      pairAction.prepare(this.host.context);
    }
  }
}
