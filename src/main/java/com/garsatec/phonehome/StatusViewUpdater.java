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
		 // Network type 0 shows the error view and a toast, and 1 or 2 hide the view. Any other
		 // value leaves the view unchanged. The toast repeats on every change reported as 0.
		 int uzoo_net_type = NetworkMonitor.networkType;
	        switch(uzoo_net_type) {
	        case 0: 
	        	activity.linearlayout1.setVisibility(View.VISIBLE);
	            String net_error = activity.getResources().getString(2131099747).toString();
	            ToastUtil.showToast(activity, net_error);
	            break;
	        case 1: 
	        	activity.linearlayout1.setVisibility(View.GONE);
	            break;
	        case 2:
	        	activity.linearlayout1.setVisibility(View.GONE);
	            break;   
	            
	        default:
	            break;
	        }
	}
}
