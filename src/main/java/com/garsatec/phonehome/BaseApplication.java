/*
 * Application subclass that adds only a static enabled flag, true by default.
 */
package com.garsatec.phonehome;

import android.app.Application;

public class BaseApplication extends Application {
	
	public static boolean enabled = true;
	
	@Override
	public void onCreate() {
		super.onCreate();
	}

}
