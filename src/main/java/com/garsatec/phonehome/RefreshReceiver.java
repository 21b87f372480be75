package com.garsatec.phonehome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver
{
	final ListStyleActivity activity;

	RefreshReceiver(ListStyleActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        // Delete and auto-refresh are always handled. A plain "cn.com.uooz.refresh" only requeries
        // the mode list while the edit panel is open; otherwise it is dropped.
        if("cn.com.uooz.delete.device".equals(action))
            ListStyleActivity.uploadDevices(activity);
        else
        if("cn.com.uooz.refresh.auto".equals(action))
        {
            activity.reloadData();
            activity.clearDetail();
        } else
        if("cn.com.uooz.refresh".equals(action) && activity.editMode)
            activity.cursorAdapter.getCursor().requery();
    }
}
