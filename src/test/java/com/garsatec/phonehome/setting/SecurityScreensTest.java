/*
 * Checks the SecuritySettings lock-screen box and its navigation rows. The box's choice is stored
 * through PreferencesHelper and must show again after a simulated process restart. AlarmSetting
 * must store its checked weekdays as a bit mask. Stored values are read only after pause and stop,
 * when the screens are expected to have saved them. AppConfig.underAdmin is static, so it is reset
 * after every test.
 */
package com.garsatec.phonehome.setting;

import static com.garsatec.phonehome.testing.App.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SecurityScreensTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void dropLock() {
		AppConfig.underAdmin = false;
	}

	@Test
	public void lockScreenIsSavedAndRowsOpenTheirScreens() {
		// The controller is kept so the test can pause and stop the screen later.
		ActivityController<SecuritySettings> controller = Robolectric.buildActivity(SecuritySettings.class).setup();
		SecuritySettings security = controller.get();
		CheckBox lock = (CheckBox) security.findViewById(R.id.lock_screen);
		lock.performClick();
		assertTrue(lock.isChecked());
		assertEquals(DataBackup.class.getName(), opens(security, R.id.backup));
		assertEquals(AlarmSetting.class.getName(), opens(security, R.id.alarm));
		controller.pause().stop();
		// The flag is read only after pause and stop, so the screen must have saved it by then.
		assertTrue(PreferencesHelper.getBoolean(context, "cn.com.uooz.underadmin"));
	}

	/** Starts the app's process again (the settings at their defaults, the Application created) and opens the screen. */
	private ActivityController<SecuritySettings> securityAfterARestart() {
		// Resetting the static flag and running Application.onCreate again means the box can only
		// show the saved choice by reading it back from the stored preference.
		AppConfig.underAdmin = false;
		RuntimeEnvironment.getApplication().onCreate();
		return Robolectric.buildActivity(SecuritySettings.class).setup();
	}

	private static CheckBox lockBox(ActivityController<SecuritySettings> security) {
		return (CheckBox) security.get().findViewById(R.id.lock_screen);
	}

	@Test
	public void lockScreenBoxShowsTheSavedChoiceAfterARestart() {
		ActivityController<SecuritySettings> security = Robolectric.buildActivity(SecuritySettings.class).setup();
		lockBox(security).performClick();
		security.pause().stop();
		security = securityAfterARestart();
		assertTrue(lockBox(security).isChecked());

		lockBox(security).performClick();
		security.pause().stop();
		// Unchecking is saved too, and survives another restart.
		assertFalse(lockBox(securityAfterARestart()).isChecked());
	}

	/**
	 * Sunday to Wednesday in order, so each array index equals that day's bit in the saved mask.
	 */
	private static CheckBox[] days(Activity alarm) {
		return new CheckBox[] {(CheckBox) alarm.findViewById(R.id.alarm_sunday),
				(CheckBox) alarm.findViewById(R.id.alarm_monday),
				(CheckBox) alarm.findViewById(R.id.alarm_tuesday),
				(CheckBox) alarm.findViewById(R.id.alarm_wednesday)};
	}

	@Test
	public void alarmDaysAreSavedAsTheirMask() {
		ActivityController<AlarmSetting> controller = Robolectric.buildActivity(AlarmSetting.class).setup();
		CheckBox[] boxes = days(controller.get());
		boxes[1].performClick();
		boxes[3].performClick();
		controller.pause().stop();
		// Monday is bit 1, Wednesday bit 3
		assertEquals(10, PreferencesHelper.getInt(context, "alarm_flag", 0));

		// A new instance reads the mask back: 10 is binary 1010, so only Monday and Wednesday come
		// up checked.
		controller = Robolectric.buildActivity(AlarmSetting.class).setup();
		boxes = days(controller.get());
		assertFalse(boxes[0].isChecked());
		assertTrue(boxes[1].isChecked());
		assertFalse(boxes[2].isChecked());
		assertTrue(boxes[3].isChecked());
		// Checking Sunday and clearing Wednesday leaves bits 0 and 1, so the mask becomes 1 + 2 =
		// 3.
		boxes[0].performClick();
		boxes[3].performClick();
		controller.pause().stop();
		assertEquals(3, PreferencesHelper.getInt(context, "alarm_flag", 0));
	}
}
