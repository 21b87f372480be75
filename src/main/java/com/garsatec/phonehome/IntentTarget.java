/*
 * Base for objects that build an Intent from a Context on demand, with factories for zone settings
 * and for device screens.
 */
package com.garsatec.phonehome;

import android.content.Context;
import android.content.Intent;

public abstract class IntentTarget
{
	public static IntentTarget forZone(int deviceId)
	{
		return new ZoneSettingsIntentTarget(deviceId);
	}

	/**
	 * The arguments are reordered for the CategoryIntentTarget constructor.
	 */
	public static IntentTarget forDevice(String description, int category, byte factoryType, byte deviceStatus, byte[] electricCode, int deviceId)
	{
		return new CategoryIntentTarget(category, deviceId, electricCode, deviceStatus, factoryType, description);
	}

	public abstract Intent createIntent(Context context);

}
