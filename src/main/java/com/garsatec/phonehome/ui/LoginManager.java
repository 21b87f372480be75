/*
 * Holds one static reference to the login screen: attach stores it, init forgets it, and
 * startActivity launches other screens from it, so attach must come first.
 */
package com.garsatec.phonehome.ui;

import android.app.Activity;
import android.content.Intent;

import com.garsatec.phonehome.config.AppConfig;

/**
 * Keeps the login screen that is showing, so that a screen far from it can end the session and
 * bring it back.
 */
public final class LoginManager {
	private static Activity loginScreen;

	/** Forgets the login screen of an earlier start. */
	public static void init() {
		loginScreen = null;
	}

	public static void attach(Activity activity) {
		loginScreen = activity;
	}

	/** Ends the session: commands have no controller until the next login. */
	public static void logout() {
		// Only host and port are cleared; the id, credentials and remote flag keep their values.
		AppConfig.host = null;
		AppConfig.port = 0;
	}

	/** Opens the screen from the login screen, closing the screens above it. */
	public static void startActivity(Class screen) {
		Intent intent = new Intent(loginScreen, screen);
		// CLEAR_TOP closes the screens above an existing instance of screen in the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		loginScreen.startActivity(intent);
	}
}
