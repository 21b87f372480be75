package com.garsatec.phonehome.config;

/**
 * Process-wide state; -1 is the starting value for both indices.
 */
public final class DeviceState {
	public static int currentCommand = -1;
	public static int currentTimer = -1;
	public static boolean ready = false;
}
