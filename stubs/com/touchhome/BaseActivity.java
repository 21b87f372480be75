/*
 * Stand-in for com.touchhome.BaseActivity, the base Activity of the library the app was built on.
 * Only the members the app calls on it are here.
 */
package com.touchhome;

import android.app.Activity;
import android.content.Intent;

public class BaseActivity extends Activity {

	/** Leaves this screen. */
	public void closeActivity() {
		finish();
	}

	/** Opens the screen the intent names. */
	public void launchActivity(Intent intent) {
		startActivity(intent);
	}

	/** Leaves for the app's start screen, closing the screens above it. */
	public void logout() {
		Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
		start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(start);
		finish();
	}
}
