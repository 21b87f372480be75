/*
 * Robolectric tests of the Settings screen. The first test clicks each row and checks the intent
 * it starts, the toast it shows, or that the screen finishes. The second test checks which rows
 * the demo flag turns off.
 */
package com.garsatec.phonehome.setting;

import static com.garsatec.phonehome.testing.App.opens;
import static com.garsatec.phonehome.testing.App.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void rowsOpenTheirScreensAndCheckForUpdates() {
		// setup() takes the activity through create, start and resume, so its click listeners are
		// in place before any row is clicked.
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertEquals(MultiAccountManager.class.getName(), opens(settings, R.id.account_manager));
		assertEquals(AccountRegister.class.getName(), opens(settings, R.id.register));
		// The whole intent is kept here, not only the class name, because the pattern screen is
		// also given a boolean "settings" extra that must be true.
		Intent pattern = started(settings, R.id.password_settings);
		assertEquals(Authority.class.getName(), pattern.getComponent().getClassName());
		assertTrue(pattern.getBooleanExtra("settings", false));
		assertEquals(DisplaySetting.class.getName(), opens(settings, R.id.display_settings));
		assertEquals(AboutInfo.class.getName(), opens(settings, R.id.about));

		settings.findViewById(R.id.version).performClick();
		// The looper is idled so that a toast the version check posts is shown before its text is
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.feedback).performClick();
		Intent share = started(settings, R.id.title_right);
		// The started intent is a chooser, and the intent it wraps under EXTRA_INTENT must be a
		// send.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		settings.findViewById(R.id.title_back).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void demoLoginDisablesZoneAndPatternRows() {
		// AppConfig.isDemo is a static field that lives on for the rest of the test process, so
		// finally resets it even when an assertion fails. Otherwise later tests would start in
		// demo mode.
		AppConfig.isDemo = true;
		try {
			Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
			assertFalse(settings.findViewById(R.id.account_manager).isEnabled());
			assertFalse(settings.findViewById(R.id.password_settings).isEnabled());
			assertTrue(settings.findViewById(R.id.register).isEnabled());
		} finally {
			AppConfig.isDemo = false;
		}
	}
}
