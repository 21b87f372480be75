/*
 * Sends one device command through SmartSocket to the configured host and port. It keeps the
 * caller's array, so bytes changed before run are sent changed.
 */
package com.garsatec.phonehome.control;

import com.touchhome.net.SmartSocket;
import com.garsatec.phonehome.config.AppConfig;

/** Electric control command */
final class ElectricTask implements Runnable {
	private final byte[] data;
	private final int length;

	ElectricTask(byte[] data, int length) {
		this.data = data;
		this.length = length;
	}

	@Override
	public final void run() {
		SmartSocket.SendElectric(AppConfig.host.getBytes(), AppConfig.port,
				data, length);
	}
}
