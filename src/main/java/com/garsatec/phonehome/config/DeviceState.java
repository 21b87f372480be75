/*
 * Shared video size, -1 until set, plus a full-screen flag.
 */
package com.garsatec.phonehome.config;

public final class DeviceState {
	public static int videoWidth = -1;
	public static int videoHeight = -1;
	public static boolean fullScreen = false;
}
