/*
 * Covers the DisplaySetting theme grid, AlarmSetting keeping its state and the AboutInfo screen.
 * Picking a theme stores it through ThemePrefs, finishes the screen and starts it again in that
 * theme. A screen paused before the change must restart itself when it resumes. About shows its
 * version and logo, and its rows start web, call and mail intents.
 */
package com.garsatec.phonehome.setting;

import static com.garsatec.phonehome.testing.App.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ui.ThemePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DisplayAndAboutTest {

	@Before
	public void forgetPreferencesOfEarlierTests() {
		// ThemePrefs keeps the preferences of the first application it saw; each test has its own
		ReflectionHelpers.setStaticField(ThemePrefs.class, "prefs", null);
		// editor is cleared too, so neither static still points into an earlier test's
		// application.
		ReflectionHelpers.setStaticField(ThemePrefs.class, "editor", null);
	}

	/**
	 * A cell counts as picked when its checkmark view is VISIBLE.
	 */
	private static boolean marked(DisplaySetting display, int cell) {
		GridView grid = (GridView) display.findViewById(R.id.theme_grid);
		return grid.getChildAt(cell).findViewById(R.id.theme_checkmark).getVisibility() == View.VISIBLE;
	}

	@Test
	public void pickedThemeIsSavedMarkedAndScreensRestartInIt() {
		// Opened and paused before the theme changes, to check that an older screen notices the
		// change on resume.
		ActivityController<AlarmSetting> other = Robolectric.buildActivity(AlarmSetting.class).setup();
		other.pause();
		DisplaySetting display = Robolectric.buildActivity(DisplaySetting.class).setup().get();
		GridView grid = (GridView) display.findViewById(R.id.theme_grid);
		// Three theme cells, and cell 2 holds theme_blue.
		assertEquals(3, grid.getChildCount());

		grid.getChildAt(2).performClick();
		assertEquals(R.style.theme_blue, ThemePrefs.getTheme(display));
		assertTrue(display.isFinishing());
		// The restart intent is used to build the new instance, which must start in the chosen
		// theme with only cell 2 marked.
		Intent restart = shadowOf(display).getNextStartedActivity();
		DisplaySetting again = Robolectric.buildActivity(DisplaySetting.class, restart).setup().get();
		assertEquals(R.style.theme_blue, again.themeId);
		assertTrue(marked(again, 2));
		assertTrue(!marked(again, 0));

		// On resume the older screen finishes and starts a fresh AlarmSetting.
		other.resume();
		assertTrue(other.get().isFinishing());
		assertEquals(AlarmSetting.class.getName(), shadowOf(other.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRecycledThemeRowPicksTheThemeItShows() {
		DisplaySetting display = Robolectric.buildActivity(DisplaySetting.class).setup().get();
		GridView grid = (GridView) display.findViewById(R.id.theme_grid);
		// Rebinding cell 0's view to position 2 and clicking it must pick theme 2, so the click
		// follows the position the view now shows.
		grid.getAdapter().getView(2, grid.getChildAt(0), grid).performClick();
		assertEquals(R.style.theme_blue, ThemePrefs.getTheme(display));
	}

	@Test
	public void alarmDaysChangedAreKeptWhenTheScreenComesBack() {
		ActivityController<AlarmSetting> alarm = Robolectric.buildActivity(AlarmSetting.class).setup();
		((android.widget.CheckBox) alarm.get().findViewById(R.id.alarm_monday)).setChecked(true);
		// A full stop and restart of the same instance must keep Monday checked.
		alarm.pause().stop().restart().start().resume();
		assertTrue(((android.widget.CheckBox) alarm.get().findViewById(R.id.alarm_monday)).isChecked());
	}

	@Test
	public void aboutShowsVersionAndIconAndOpensContacts() {
		AboutInfo about = Robolectric.buildActivity(AboutInfo.class).setup().get();
		assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.text_info_body_id)).getText().toString());
		assertNotNull(about.findViewById(R.id.about_info_logo_id).getBackground());

		// Only the action and scheme are checked, not the full target of each link.
		Intent web = started(about, R.id.linear_website);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http", web.getData().getScheme());
		Intent call = started(about, R.id.linear_tel);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5550100", call.getDataString());
		// The mail row's intent carries the real SENDTO intent in EXTRA_INTENT, the way a chooser
		// intent does.
		Intent mail = (Intent) started(about, R.id.linear_email).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
	}
}
