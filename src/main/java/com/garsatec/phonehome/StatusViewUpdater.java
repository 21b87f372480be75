/*
 * Reacts to each network change by reading NetworkMonitor.networkType. Type 0 shows the activity's
 * warning layout and a no-network toast, types 1 and 2 hide the layout, and other values change
 * nothing.
 */
package com.garsatec.phonehome;

import android.view.View;

import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.control.NetworkChangeListener;
import com.garsatec.phonehome.control.NetworkMonitor;

final class StatusViewUpdater implements NetworkChangeListener
{
	final ListStyleActivity activity;

	StatusViewUpdater(ListStyleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onNetworkChanged()
	{
	        switch(NetworkMonitor.networkType) {
	        // Type 0 is the only case that alerts the user, and the toast appears again on each
	        // change that reports it.
	        case 0: 
	        	activity.netWarnLayout.setVisibility(View.VISIBLE);
	            String message = activity.getResources().getString(R.string.alertDialog_msg_no_network);
	            ToastUtil.showToast(activity, message);
	            break;
	        case 1: 
	        	activity.netWarnLayout.setVisibility(View.GONE);
	            break;
	        case 2:
	        	activity.netWarnLayout.setVisibility(View.GONE);
	            break;   
	            
	        default:
	            break;
	        }
	}
}
