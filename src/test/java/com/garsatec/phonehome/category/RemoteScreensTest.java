package com.garsatec.phonehome.category;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static com.garsatec.phonehome.testing.App.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garsatec.phonehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The remote-control screens: TV, projector, the two music players and the air conditioner. */
@RunWith(RobolectricTestRunner.class)
public class RemoteScreensTest extends ScreenCase {

	/**
	 * Reads, through the Robolectric shadow, which drawable resource the background was created
	 * from, so a pressed-state swap can be compared by resource id.
	 */
	private int backgroundOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * A tap made of a down and an up at one point, for views that act on touches rather than
	 * clicks.
	 */
	private static void press(View view) {
		touch(view, ACTION_DOWN, 5, 5);
		touch(view, ACTION_UP, 5, 5);
	}

	@Test
	public void tvKeysPagesTouchPadAndToggles() {
		Activity screen = open(TVActivity.class, "TV", 0, 2).get();

		click(screen, R.id.tv_power_on);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x03, 0x01, 0, 0), frame("TV"));
		click(screen, R.id.tv_timer);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x03, 0x04, 0, 1), frame("TV"));
		click(screen, R.id.tv_page1_button1);
		assertEquals(0x08, rule.device("TV").status);
		click(screen, R.id.tv_page1_button2);
		// Page button 2 moves the pager to item 1.
		assertEquals(1, ((ViewPager) screen.findViewById(R.id.tv_view_pager)).getCurrentItem());
		click(screen, R.id.tv_channel_5);
		assertEquals(0x19, rule.device("TV").status);

		click(screen, R.id.tv_mode_toggle);
		assertEquals("Set 2", text(screen, R.id.tv_mode_toggle));
		click(screen, R.id.tv_toggle);
		assertEquals("Alternate", text(screen, R.id.tv_toggle));
		click(screen, R.id.tv_settings);
		// After the two toggles, codes go out with bit 0x80 set, so settings sends 0x25 as 0xA5.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x03, 0x80 | 0x25, 0, 4), frame("TV"));
		click(screen, R.id.tv_power_off);
		// The status field is a byte, so 0xA0 is compared as its byte cast, which is negative.
		assertEquals((byte) (0x80 | 0x20), rule.device("TV").status);

		View pad = screen.findViewById(R.id.tv_touch_panel);
		touch(screen.findViewById(R.id.tv_touch_button3), ACTION_DOWN, 5, 5);
		// While button 3 is held, the touch panel shows the button-3 image.
		assertEquals(R.drawable.imgbtn_tv_panel3, backgroundOf(pad));
		touch(screen.findViewById(R.id.tv_touch_button3), ACTION_UP, 5, 5);
		assertEquals((byte) (0x80 | 0x32), rule.device("TV").status);
		// The release sends 0x32 with the flag and puts the plain panel image back.
		assertEquals(R.drawable.imgbtn_tv_panel, backgroundOf(pad));
		press(screen.findViewById(R.id.tv_left_panel_button_b));
		assertEquals((byte) (0x80 | 0x2A), rule.device("TV").status);
		press(screen.findViewById(R.id.tv_left_panel_label_a));
		// The label beside a panel button acts on touch as well, sending 0x29.
		assertEquals((byte) (0x80 | 0x29), rule.device("TV").status);
	}

	@Test
	public void projectorKeysCarryTheLampFlag() {
		Activity screen = open(ProjectorActivity.class, "TV", 0, 2).get();

		click(screen, R.id.button_backward);
		// Projector keys go out as five-byte frames with no trailing byte.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x03, 0x16, 0), frame("TV"));
		click(screen, R.id.imagebutton_main_control_rewind);
		assertEquals(0x18, rule.device("TV").status);
		click(screen, R.id.button_lamp);
		// The lamp key toggles to On, and later codes carry bit 0x80.
		assertEquals("On", text(screen, R.id.button_lamp));
		click(screen, R.id.button_exit);
		assertEquals((byte) (0x80 | 0x1C), rule.device("TV").status);
		click(screen, R.id.button_right);
		assertEquals((byte) (0x80 | 0x1D), rule.device("TV").status);
	}

	@Test
	public void musicPlayerKeysAndNavPadWithListModeAndPowerFlag() {
		Activity screen = open(MusicPlayerActivity.class, "Music", 0, 0).get();

		click(screen, R.id.button_volume_up);
		// Before list mode, codes go out without any offset.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x0A, 0x44, 0), frame("Music"));
		click(screen, R.id.button_mute_down);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x0A, 0x46, 0), frame("Music"));
		click(screen, R.id.button_play_mode);
		assertEquals("List", text(screen, R.id.button_play_mode));
		click(screen, R.id.button_mode);
		// In list mode, 0x20 is added to each code: 0x1E becomes 0x3E.
		assertEquals(0x1E + 0x20, rule.device("Music").status);

		View nav = screen.findViewById(R.id.imagebutton_music_nav_layout);
		touch(screen.findViewById(R.id.button_nav_up), ACTION_DOWN, 5, 5);
		// Holding nav up swaps the pad to its pressed-up image.
		assertEquals(R.drawable.navpad_press_up, backgroundOf(nav));
		touch(screen.findViewById(R.id.button_nav_up), ACTION_UP, 5, 5);
		assertEquals(0x18 + 0x20, rule.device("Music").status);
		// The release sends the code and restores the unpressed pad.
		assertEquals(R.drawable.navpad_unpressed, backgroundOf(nav));
		press(screen.findViewById(R.id.imagebutton_music_scroll_down));
		assertEquals(0x4A + 0x20, rule.device("Music").status);

		click(screen, R.id.button_power_toggle);
		assertEquals("On", text(screen, R.id.button_power_toggle));
		click(screen, R.id.button_channel_search);
		// + binds tighter than |, so this is 0x80 | 0x6D, 0xED: the power flag on top of the list
		// offset.
		assertEquals((byte) (0x80 | 0x4D + 0x20), rule.device("Music").status);
	}

	@Test
	public void olderMusicPlayerKeysWithShuffleAndPower() {
		Activity screen = open(MusicPlayer.class, "Music", 0, 0).get();

		click(screen, R.id.button_playlist);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x0A, 0x1C, 0), frame("Music"));
		click(screen, R.id.button_shuffle);
		// The shuffle key toggles list mode, and later codes get 0x20 added.
		assertEquals("List", text(screen, R.id.button_shuffle));
		click(screen, R.id.button_stop);
		assertEquals(0x1F + 0x20, rule.device("Music").status);
		click(screen, R.id.button_power);
		click(screen, R.id.button_play);
		// The power key adds the 0x80 flag on top, so play sends 0x80 | 0x3E.
		assertEquals((byte) (0x80 | 0x1E + 0x20), rule.device("Music").status);
	}

	@Test
	public void conditionerModesPowerFlagTemperatureAndLastCodeKept() {
		ActivityController<ConditionerActivity> controller = open(ConditionerActivity.class, "Air conditioner", 60, 0);
		Activity screen = controller.get();
		// Status 60, that is 0x3C, shows as 16 °C; codes 0x3D and 0x40 show 17 and 20.
		assertEquals("16 °C", text(screen, R.id.air_temp));

		click(screen, R.id.btn_air_cool);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x04, 0x40, 0, 0), frame("Air conditioner"));
		assertEquals("20 °C", text(screen, R.id.air_temp));
		click(screen, R.id.btn_air_power);
		// The power key flips its label and adds the 0x80 flag to later codes.
		assertEquals("Power off", text(screen, R.id.btn_air_power));
		click(screen, R.id.btn_fan_low);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x04, 0x80 | 0x43, 0, 1), frame("Air conditioner"));
		click(screen, R.id.btn_on);
		// On sends a five-byte frame, code 0x3D with the flag.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x04, 0x80 | 0x3D, 0), frame("Air conditioner"));
		assertEquals("17 °C", text(screen, R.id.air_temp));
		controller.pause();

		// Pausing stores the last code without the flag under key 4E5F04 in air_info.
		assertEquals(0x3D, context.getSharedPreferences("air_info", 0).getInt("4E5F04", 0));
		ActivityController<ConditionerActivity> again = open(ConditionerActivity.class, "Air conditioner", 60, 0);
		// Reopened with status 60 it still shows 17 °C, so the temperature comes from the stored
		// code.
		assertEquals("17 °C", text(again.get(), R.id.air_temp));
		again.pause();
		// A third open, after another pause, still shows 17 °C.
		assertEquals("17 °C", text(open(ConditionerActivity.class, "Air conditioner", 60, 0).get(), R.id.air_temp));
	}
}
