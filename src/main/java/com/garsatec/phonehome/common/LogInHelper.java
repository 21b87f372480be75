package com.garsatec.phonehome.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;

/**
 * Logs in to a zone: sets the controller address in AppConfig off the UI thread, then loads the
 * controller's data through AsyncLoaderTask mode 52, which opens the device list.
 */
public final class LogInHelper {
	/** The screen that asked for the login; the load runs on it. */
	static Context appContext;
	private final boolean showDialog;
	final Handler handler = new DialogHandler(this);
	Dialog waitDialog;

	private LogInHelper(final Context context, final boolean showDialog) {
		this.showDialog = showDialog;
		appContext = context;
	}

	/** A helper for the screen; showDialog shows a wait dialog while logging in. */
	public static LogInHelper getInstance(final Context context, final boolean showDialog) {
		return new LogInHelper(context, showDialog);
	}

	/** Logs in to the controller at addr:port on the local network. */
	public void logInLocal(final String addr, final int port) {
		start(addr, null, null, port, false);
	}

	/** Logs in to the zone of user and password through the remote server, on port. */
	public void logInRemote(final String user, final String password, final int port) {
		start(AppConfig.serverAddress, user, password, port, true);
	}

	private void start(final String host, final String user, final String password, final int port, final boolean remote) {
		if (showDialog) {
			waitDialog = DialogUtil.showMessageDialog(appContext, R.string.login_operating);
		}
		new ConnectThread(this, host, user, password, port, remote).start();
	}

	/**
	 * Makes host:port the controller that commands go to; a remote login goes through the server
	 * address. False when there is no address.
	 */
	public static boolean logIn(final String host, final String user, final String password, final int port, final boolean remote) {
		final String target = remote ? AppConfig.serverAddress : host;
		if (TextUtils.isEmpty(target)) {
			return false;
		}
		AppConfig.host = target;
		AppConfig.port = port;
		AppConfig.isRemote = remote;
		AppConfig.userName = user;
		AppConfig.password = password;
		return true;
	}

	/** Loads the controller's data and opens the device list. */
	static void onLoginSuccess() {
		new AsyncLoaderTask((Activity) appContext, 52).execute(new Void[] {null});
	}
}
