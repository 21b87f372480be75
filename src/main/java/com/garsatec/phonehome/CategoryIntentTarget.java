/*
 * Builds the Intent that opens the control screen for one device, choosing the screen by category
 * number; IntentTarget.forDevice creates it. createIntent picks the activity class, then packs the
 * device's id, electric code, status, factory type and description into extras. It also sets the
 * start flags and the default category. A category without a case gets no target class, though the
 * extras and flags are still set.
 */
package com.garsatec.phonehome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garsatec.phonehome.category.ColorLEDActivity;
import com.garsatec.phonehome.category.ColorLamp;
import com.garsatec.phonehome.category.ConditionerActivity;
import com.garsatec.phonehome.category.CurtainActivity;
import com.garsatec.phonehome.category.DoorActivity;
import com.garsatec.phonehome.category.MusicPlayerActivity;
import com.garsatec.phonehome.category.ProjectorActivity;
import com.garsatec.phonehome.category.ProtectWindowActivity;
import com.garsatec.phonehome.category.RacksActivity;
import com.garsatec.phonehome.category.RibbonLampActivity;
import com.garsatec.phonehome.category.RollerBlindActivity;
import com.garsatec.phonehome.category.ShutterActivity;
import com.garsatec.phonehome.category.Sweeper;
import com.garsatec.phonehome.category.TVActivity;
import com.garsatec.phonehome.category.ValveActivity;
import com.garsatec.phonehome.category.VideoActivity;
import com.garsatec.phonehome.category.WarmLight;
import com.garsatec.phonehome.category.WaterHeaterActivity;
import com.garsatec.phonehome.category.WindowActivity;

final class CategoryIntentTarget extends IntentTarget
{
	/**
	 * category only selects the target screen; the other fields go unchanged into the extras.
	 */
	private final int category;
	private final int deviceId;
	private final byte[] electricCode;
	private final byte status;
	private final byte factoryType;
	private final String description;

	/**
	 * The argument order differs from IntentTarget.forDevice.
	 */
	CategoryIntentTarget(int category, int deviceId, byte[] electricCode, byte status, byte factoryType, String description)
	{
		this.category = category;
		this.deviceId = deviceId;
		this.electricCode = electricCode;
		this.status = status;
		this.factoryType = factoryType;
		this.description = description;
	}

	@Override
	public final Intent createIntent(Context context)
	{
		Intent intent = new Intent();
		// Categories 4 to 7, 13 and anything above 24 have no case and fall to default. For
		// example, category 13 yields an intent that carries only extras, flags and the default
		// category.
		switch(category)
		{
		default:
			break;

		case 1:
			intent.setClass(context, ColorLamp.class);
			break;

		case 2:
			intent.setClass(context, CurtainActivity.class);
			break;

		case 3:
			intent.setClass(context, ConditionerActivity.class);
			break;

		case 8:
			intent.setClass(context, DoorActivity.class);
			break;

		case 9:
			intent.setClass(context, TVActivity.class);
			break;

		case 10:
			intent.setClass(context, WaterHeaterActivity.class);
			break;

		case 11:
			intent.setClass(context, ProtectWindowActivity.class);
			break;

		case 12:
			intent.setClass(context, RollerBlindActivity.class);
			break;

		case 14:
			intent.setClass(context, ShutterActivity.class);
			break;

		case 15:
			intent.setClass(context, VideoActivity.class);
			break;

		case 16:
			intent.setClass(context, WindowActivity.class);
			break;

		case 17:
			intent.setClass(context, RacksActivity.class);
			break;

		case 18:
			intent.setClass(context, RibbonLampActivity.class);
			break;

		case 19:
			intent.setClass(context, ColorLEDActivity.class);
			break;

		case 20:
			intent.setClass(context, ProjectorActivity.class);
			break;

		case 21:
			intent.setClass(context, MusicPlayerActivity.class);
			break;

		case 22:
			intent.setClass(context, Sweeper.class);
			break;

		case 23:
			intent.setClass(context, WarmLight.class);
			break;
		case 24:
			intent.setClass(context, ValveActivity.class);
			break;
		}
		// Renaming any key here breaks every screen that reads the value under the old name.
		Bundle bundle = new Bundle();
		bundle.clear();
		bundle.putInt("_id", deviceId);
		bundle.putByteArray("electriccode", electricCode);
		bundle.putByte("status", status);
		bundle.putByte("factoryType",factoryType);
		bundle.putString("description",description);
		// This allows a start from a non-activity context and reuses an existing instance, dropping
		// the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(bundle);
		// The default category is added on top of the explicit class set by the switch.
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		return intent;
	}
}
