/*
 * Builds an explicit Intent for the ZoneSettings screen with the device id as the _id extra;
 * IntentTarget.forZone creates it. Unlike CategoryIntentTarget, it adds no flags or category.
 */
package com.garsatec.phonehome;

import android.content.Context;
import android.content.Intent;

import com.garsatec.phonehome.setting.ZoneSettings;

final class ZoneSettingsIntentTarget extends IntentTarget
{
	private final int deviceId;

	ZoneSettingsIntentTarget(int deviceId)
	{
		this.deviceId = deviceId;
	}

	@Override
	public final Intent createIntent(Context context)
	{
		Intent intent = new Intent();
		intent.setClass(context, ZoneSettings.class);
		intent.putExtra("_id", deviceId);
		return intent;
	}
}
