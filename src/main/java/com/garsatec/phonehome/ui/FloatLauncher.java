/*
 * Turns the floating view and its FloatingService on or off. It keeps the application, the context
 * and a started flag in static fields that FloatClickListener and ItemClickListener read. Once
 * floating playback has started, setFloatingEnabled does nothing until reset clears the flag.
 */
package com.garsatec.phonehome.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.krislq.floating.FloatApplication;
import com.krislq.floating.service.FloatingService;

import java.util.List;

/** Helper for displaying floating view
 */
public final class FloatLauncher {	
	static FloatApplication app;
	static Context context;
	private static Intent serviceIntent;
	static boolean started = false;
	private static View.OnClickListener clickListener = new FloatClickListener();
	public static void reset() {
		started = false;
	}
	/**
	 * Turning on starts the service on the first call, and later only when isServiceRunning finds
	 * no FloatingService. Turning off stops it only if an intent was created earlier.
	 */
	public static void setFloatingEnabled(Context context, boolean on) {
		FloatLauncher.context = context;
		app = (FloatApplication)context.getApplicationContext();
		if (started)
			return;
		if (on) {	
			app.showFloatView();
			app.setFloatClickListener(clickListener);		
			// 启动浮动服务
            if(serviceIntent == null){  
                serviceIntent = new Intent(context,FloatingService.class);  
                context.startService(serviceIntent);  
            }else{  
                if(!isServiceRunning())
                	context.startService(serviceIntent);
            }		
		} else {
			app.hideFloatView();			
			//停止浮动服务
            if(null != serviceIntent)
            	context.stopService(serviceIntent);
		}
	}
    private static boolean isServiceRunning() {
    	boolean isRunning = false;
    	ActivityManager activityManager = (ActivityManager)
    	context.getSystemService(Context.ACTIVITY_SERVICE);  
    	List<ActivityManager.RunningServiceInfo>  serviceList 
    	     = activityManager.getRunningServices(Integer.MAX_VALUE);  
    	if (!(serviceList.size()>0)) {  
    	   return false;  
    	}  
    	for (int i=0; i < serviceList.size(); i++) {
    	   // Matches on the short class name alone, so any running service whose short name is
    	   // FloatingService counts.
    	   if (serviceList.get(i).service.getShortClassName().
    			   equals("FloatingService")) {
    		   isRunning = true;  
    	       break;
    	    }  
    	}  
    	return isRunning;  
    }		
}
