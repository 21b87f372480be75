/*
 * Sends commands to devices. sendElectric checks connectivity and shows a toast when there is
 * none. Otherwise it queues an ElectricTask on one background thread, so sends run one at a time
 * in call order. The mode and arm calls go to SmartSocket directly on the caller's thread, using
 * AppConfig's host and port or the ones passed in.
 */
package com.garsatec.phonehome.control;

import android.content.Context;

import com.touchhome.net.SmartSocket;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.DebugLog;
import com.garsatec.phonehome.common.ToastUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * send control command.
 */
public final class ControlSender {
	private static final ExecutorService executor = Executors
			.newSingleThreadExecutor();

	public static ExecutorService getExecutor() {
		return executor;
	}

	public static void sendMode(byte mode) {
		SmartSocket.SendModeCon(AppConfig.host.getBytes(), AppConfig.port, mode);
	}
	
	public static void armOrDisarm(byte id, byte arm) {
		SmartSocket.ArmOrDisarm(AppConfig.host.getBytes(), AppConfig.port,id,arm);
	}

	public static void sendElectric(Context context, byte[] electricCode) {
		// Defaults to a length of five bytes.
		sendElectric(context, electricCode, 5);
	}

	/** for control */
	public static void sendElectric(Context context, byte[] electricCode,
			int length) {
		boolean netCondition;
		// With the check off, only the cached networkType is consulted, and only wifi counts.
		if (AppConfig.networkCheckEnabled) {
			netCondition = NetworkMonitor.isNetworkAvailable(context);
		} else {
			// 1: wifi
			netCondition = 1 == NetworkMonitor.networkType;
		}
		DebugLog.logBytes(electricCode, "ControlDevices");

		if (!netCondition) {
			ToastUtil.showToast(context, context.getString(R.string.error_not_connect));
		} else {
			ElectricTask task = new ElectricTask(electricCode, length);
			executor.execute(task);
		}
	}
	
	public static void sendMode(String host, int port, byte mode) {
		SmartSocket.SendModeCon(host.getBytes(), port, mode);
	}

}
