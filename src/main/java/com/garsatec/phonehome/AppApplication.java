/*
 * Process-wide startup. It loads admin flags from preferences and screen dpi values from resources
 * into AppConfig, and records the current network type. It also keeps the network type current
 * through a connectivity receiver, creates one shared VideoView and fills the static
 * FloatingService fields with this app's action strings and activity names. All of this runs in
 * Application.onCreate, which Android calls before any activity or service of the process starts.
 * onLowMemory rebroadcasts the event as a custom action.
 */
package com.garsatec.phonehome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.content.res.Resources;
import android.util.Log;

import com.krislq.floating.FloatApplication;
import com.krislq.floating.service.FloatingService;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.control.NetworkMonitor;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.view.VideoView;

public class AppApplication extends FloatApplication {	
	
	public static String sharedTag = null;
	private static float scale = 1.0f;	
	
	/**
	 * One instance per process, built with the application context and reachable from any
	 * component through the Application.
	 */
	public VideoView videoView;
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("ControlPanel", "AppApplication--- onCreate() callbacks--- ");
		//读取管理员权限
		AppConfig.isAdmin = PreferencesHelper.getBoolean(this, "is_admin");
		AppConfig.underAdmin = PreferencesHelper.getBoolean(this, "cn.com.uooz.underadmin");
		
		Resources res = getResources();
		AppConfig.dpiX = res.getInteger(R.integer.screen_dpi_X);
		AppConfig.dpiY = res.getInteger(R.integer.screen_dpi_Y);
		
		// The starting value is read directly; the receiver below then updates it through
		// setNetworkType.
		NetworkMonitor.networkType = NetworkMonitor.getNetworkType(this);
		// Later changes reach NetworkMonitor and its listener.
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				NetworkMonitor.setNetworkType(NetworkMonitor.getNetworkType(context));
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		
		videoView = new VideoView(this);
		
		//FloatingService 常量注册
		FloatingService.homeDisplayAction = "com.garsatec.floating.ACTION_HOME_DIAPLY";
		FloatingService.homeHiddenAction = "com.garsatec.floating.ACTION_HOME_HIDDEN";
		FloatingService.backAppAction = "com.garsatec.floating.ACTION_BACK_APP";
		FloatingService.mainActivityName = "com.garsatec.phonehome.ListStyleActivity";
		FloatingService.categoryPackage = "com.garsatec.phonehome.category";
		FloatingService.videoActivityName = "com.garsatec.phonehome.category.VideoActivity";
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.d("ControlPanel", "AppApplication--- onLowMemory() callbacks--- ");
		// The low-memory notice is passed on as a broadcast with a custom action.
		sendBroadcast(new Intent("cn.com.uooz.lowmemmode"));
	}
	
	
}
