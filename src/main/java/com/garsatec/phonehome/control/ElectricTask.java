package com.garsatec.phonehome.control;

import com.touchhome.net.SmartSocket;
import com.garsatec.phonehome.config.AppConfig;

/** Electric control command */
final class ElectricTask implements Runnable {
	private final byte[] data;
	private final int value;

	ElectricTask(byte[] data, int value) {
		this.data = data;
		this.value = value;
	}

	/**
	 * Reads AppConfig host and port when it runs, not when it was queued, and sends data as held.
	 */
	@Override
	public final void run() {
		SmartSocket.SendElectric(AppConfig.host.getBytes(), AppConfig.port,
				data, value);
	}
}
