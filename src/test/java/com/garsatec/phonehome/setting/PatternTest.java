/*
 * Drives the Authority and AdminAuthority unlock-pattern screens with synthesised touches on a
 * LockPatternView. A pattern is recorded by draw, continue, draw again and confirm, and later
 * starts check it and open SecuritySettings. Wrong or too-short patterns are refused, and a reset
 * from SecuritySettings replaces the saved one. The admin screen records its own pattern and
 * grants admin. The admin flags in AppConfig are static, so they are cleared after each test.
 */
package com.garsatec.phonehome.setting;

import static com.garsatec.phonehome.testing.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.LockPatternView;
import com.garsatec.phonehome.config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternTest {
	/**
	 * Marks the start as coming from settings; a passed check then opens SecuritySettings.
	 */
	private static final Intent FROM_SETTINGS = new Intent().putExtra("settings", true);

	@After
	public void dropGrants() {
		AppConfig.isAdmin = false;
		AppConfig.underAdmin = false;
	}

	/** Draws the dots (row * 3 + column) with one finger on the activity's pattern view. */
	static void draw(Activity activity, int viewId, int... dots) {
		// Each dot is touched at the centre of its cell in a 3 by 3 split of the view: x = width *
		// (2 * column + 1) / 6. For example, dot 5 is column 2, row 1, giving x = 5/6 of the width
		// and y = 1/2 of the height. The first event is DOWN and the rest are MOVE, all with one
		// timestamp. The view must already be laid out, or every point is 0.
		LockPatternView view = (LockPatternView) activity.findViewById(viewId);
		long time = SystemClock.uptimeMillis();
		float x = 0, y = 0;
		for (int i = 0; i < dots.length; i++) {
			x = view.getWidth() * (2 * (dots[i] % 3) + 1) / 6f;
			y = view.getHeight() * (2 * (dots[i] / 3) + 1) / 6f;
			view.dispatchTouchEvent(MotionEvent.obtain(time, time,
					i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// Lifting at the last point ends the gesture, which is what makes the screen judge the
		// pattern.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static Authority open(Intent intent) {
		return Robolectric.buildActivity(Authority.class, intent).setup().get();
	}

	/** Records a pattern on a recording Authority: draw, continue, draw again, confirm. */
	static void record(Authority authority, int... dots) {
		draw(authority, R.id.lock_pattern_view, dots);
		click(authority, R.id.secondary_btn);
		draw(authority, R.id.lock_pattern_view, dots);
		click(authority, R.id.secondary_btn);
	}

	/**
	 * Takes the next started intent off Robolectric's record, so each started screen is counted
	 * once; null when none was started.
	 */
	private static String nextScreen(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void patternIsSetOnceThenOpensSecuritySettings() {
		Authority first = open(FROM_SETTINGS);
		assertEquals("Draw an unlock pattern", text(first, R.id.prompt_text));
		record(first, 0, 4, 8, 5);
		assertTrue(first.isFinishing());
		assertEquals(SecuritySettings.class.getName(), nextScreen(first));

		// a later start checks the saved pattern instead
		Authority later = open(FROM_SETTINGS);
		// In check mode the button row is hidden, and a correct drawing alone opens the next
		// screen.
		assertEquals(View.INVISIBLE, later.findViewById(R.id.p_buttons).getVisibility());
		draw(later, R.id.lock_pattern_view, 0, 4, 8, 5);
		assertTrue(later.isFinishing());
		assertEquals(SecuritySettings.class.getName(), nextScreen(later));
	}

	@Test
	public void wrongPatternIsRefused() {
		Authority first = open(FROM_SETTINGS);
		record(first, 0, 1, 2, 5);
		// Drains the recording screen's intent, so the null check below can only be met by what
		// the checking screen started.
		nextScreen(first);
		Authority check = open(FROM_SETTINGS);
		draw(check, R.id.lock_pattern_view, 0, 1, 2, 4);
		assertEquals("Wrong pattern, try again", text(check, R.id.prompt_text));
		assertFalse(check.isFinishing());
		assertEquals(null, nextScreen(check));
	}

	@Test
	public void shortPatternAndUnequalConfirmationAreRefused() {
		Authority authority = open(FROM_SETTINGS);
		// Three dots are too few, so the continue button stays disabled.
		draw(authority, R.id.lock_pattern_view, 0, 1, 2);
		assertEquals("Join at least 4 dots", text(authority, R.id.prompt_text));
		assertFalse(authority.findViewById(R.id.secondary_btn).isEnabled());

		// dot 1 lies between 0 and 2, so this is the four dots 0, 1, 2, 5
		draw(authority, R.id.lock_pattern_view, 0, 2, 5);
		assertEquals("Pattern recorded", text(authority, R.id.prompt_text));
		assertEquals("Continue", text(authority, R.id.secondary_btn));
		click(authority, R.id.secondary_btn);
		// A confirmation that differs from the first drawing keeps the button disabled; the
		// matching one after it enables confirming.
		draw(authority, R.id.lock_pattern_view, 0, 1, 2, 4);
		assertEquals("Wrong pattern, try again", text(authority, R.id.prompt_text));
		assertFalse(authority.findViewById(R.id.secondary_btn).isEnabled());
		draw(authority, R.id.lock_pattern_view, 0, 1, 2, 5);
		assertEquals("The patterns match", text(authority, R.id.prompt_text));
		click(authority, R.id.secondary_btn);
		assertTrue(authority.isFinishing());
	}

	@Test
	public void resetFromSecuritySettingsRecordsANewPattern() {
		record(open(FROM_SETTINGS), 0, 1, 2, 5);
		SecuritySettings security = Robolectric.buildActivity(SecuritySettings.class).setup().get();
		// The title's right button starts Authority in reset mode, where the button row is
		// visible.
		click(security, R.id.title_right);
		Authority reset = open(shadowOf(security).getNextStartedActivity());
		assertEquals(View.VISIBLE, reset.findViewById(R.id.p_buttons).getVisibility());
		record(reset, 6, 7, 8, 5);
		assertTrue(reset.isFinishing());

		Authority check = open(FROM_SETTINGS);
		// After the reset the old pattern is refused and only the new one opens the next screen.
		draw(check, R.id.lock_pattern_view, 0, 1, 2, 5);
		assertFalse(check.isFinishing());
		draw(check, R.id.lock_pattern_view, 6, 7, 8, 5);
		assertTrue(check.isFinishing());
	}

	@Test
	public void adminPatternIsSetAndGrantsAdmin() {
		AdminAuthority admin = Robolectric.buildActivity(AdminAuthority.class).setup().get();
		// AdminAuthority uses its own view and button ids but the same draw, continue, draw,
		// confirm order.
		draw(admin, R.id.password_layout_id, 3, 4, 5, 8);
		click(admin, R.id.right_btn);
		draw(admin, R.id.password_layout_id, 3, 4, 5, 8);
		click(admin, R.id.right_btn);
		assertEquals(Activity.RESULT_OK, shadowOf(admin).getResultCode());
		assertTrue(AppConfig.isAdmin);

		// A second instance checks the saved admin pattern: a wrong one shows the hint, and the
		// right one returns RESULT_OK and finishes.
		AdminAuthority gate = Robolectric.buildActivity(AdminAuthority.class).setup().get();
		draw(gate, R.id.password_layout_id, 3, 4, 5, 7);
		assertEquals("Wrong pattern, try again", text(gate, R.id.password_hint_id));
		draw(gate, R.id.password_layout_id, 3, 4, 5, 8);
		assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
		assertTrue(gate.isFinishing());
	}
}
