package com.garsatec.phonehome.category;

import static android.view.MotionEvent.ACTION_CANCEL;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static com.garsatec.phonehome.testing.App.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.db.ControlPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The lamp screens: colour lamp, colour LED, ribbon, warm light, LED lamp and simple lamp. */
@RunWith(RobolectricTestRunner.class)
public class LampScreensTest extends ScreenCase {

	/** Drags a seek bar to the middle the way a finger does and returns where it ended. */
	private static int slide(SeekBar bar) {
		// Aims at half the bar's width and adds a one-pixel move before release, so the bar sees a
		// finger drag; the returned progress is whatever the bar computed, and callers compare
		// against it rather than a fixed number.
		int x = bar.getWidth() / 2;
		touch(bar, ACTION_DOWN, x, 5);
		touch(bar, ACTION_MOVE, x + 1, 5);
		touch(bar, ACTION_UP, x + 1, 5);
		return bar.getProgress();
	}

	@Test
	public void colorLampKeyRepeatsWhileHeldAndStopsOnRelease() {
		// Opened with status 0 and factory type 3, which shows up as the fifth byte of every
		// frame; the trailing byte counts up across the frames this test sends.
		Activity screen = open(ColorLamp.class, "Colour lamp", 0, 3).get();
		View five = screen.findViewById(R.id.btn_number_5);

		// The down touch alone sends key 5 at once, with trailing byte 0.
		touch(five, ACTION_DOWN, 5, 5);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 5, 3, 0), frame("Colour lamp"));
		// Half a second of holding brings a repeat, seen as trailing byte 1.
		idle(500);
		assertEquals(1, frame("Colour lamp")[5]);
		idle(120);
		touch(five, ACTION_UP, 5, 5);
		// A full second after release the trailing byte is still 2, which holds only if the
		// release stopped the repeat.
		idle(1000);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 5, 3, 2), frame("Colour lamp"));

		// The C keys repeat their own byte though their message codes differ.
		View c11 = screen.findViewById(R.id.btn_ccode_11);
		touch(c11, ACTION_DOWN, 5, 5);
		idle(500);
		touch(c11, ACTION_UP, 5, 5);
		// Down plus one repeat raise the trailing byte from 2 to 4, and the code sent is 0x0B, the
		// key's own number.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0x0B, 3, 4), frame("Colour lamp"));
		View down = screen.findViewById(R.id.cl_view_down);
		touch(down, ACTION_DOWN, 5, 5);
		// Status 1 is the down key's code, already sent by the down touch before any release.
		assertEquals(1, rule.device("Colour lamp").status);
		// a gesture that ends in a cancel stops the repeat, and a tap sends once
		touch(down, ACTION_CANCEL, 5, 5);
		idle(1000);
		// No repeat follows the cancel: after a second of idle the frame is still the one the down
		// touch sent, with trailing byte 5.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 1, 3, 5), frame("Colour lamp"));
		View up = screen.findViewById(R.id.cl_view_up);
		touch(up, ACTION_DOWN, 5, 5);
		touch(up, ACTION_UP, 5, 5);
		idle(1000);
		// A quick tap of up sends code 0 exactly once, so the trailing byte moves only to 6.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0, 3, 6), frame("Colour lamp"));
	}

	@Test
	public void colorLedSwitchesAndSendsTheDialOnRelease() {
		Activity screen = open(ColorLEDActivity.class, "Colour lamp", 0, 3).get();
		View dial = screen.findViewById(R.id.rgb_dial);
		// The dial is drawn once onto an off-screen bitmap so that its draw code has run before
		// any touch reaches it.
		dial.draw(new Canvas(Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888)));
		int cx = dial.getWidth() / 2;
		int cy = dial.getHeight() / 2;

		click(screen, R.id.btn_on);
		// On sends 0xF4 as a five-byte frame with 0 in the fifth byte, even though the screen was
		// opened with factory type 3.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF4, 0), frame("Colour lamp"));
		click(screen, R.id.btn_off);
		assertEquals((byte) 0xF0, rule.device("Colour lamp").status);
		click(screen, R.id.head_hidden_button);
		// The hidden header button sends 0xF4, the same code as on.
		assertEquals((byte) 0xF4, rule.device("Colour lamp").status);

		click(screen, R.id.cb_rgb);
		// Checking cb_rgb sends 0xF1 with argument 2.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF1, 0, 2), frame("Colour lamp"));
		touch(dial, ACTION_DOWN, cx + 50, cy);
		touch(dial, ACTION_UP, cx + 50, cy);
		// In that state a touch 50 px right of centre sends 0xF3 with a single level, 127.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF3, 0, 127), frame("Colour lamp"));

		click(screen, R.id.cb_rgb);
		// Unchecking sends 0xF1 with argument 1.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF1, 0, 1), frame("Colour lamp"));
		touch(dial, ACTION_DOWN, cx, cy + 50);
		touch(dial, ACTION_UP, cx, cy + 50);
		// In that state the dial sends 0xF2 with three value bytes; a touch 50 px below centre
		// gives 126, 0 and 0xFF.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF2, 0, 126, 0, 0xFF), frame("Colour lamp"));
	}

	@Test
	public void ribbonSwitchesChangesModeAndKeepsItsBarsAcrossVisits() {
		Activity screen = open(RibbonLampActivity.class, "Colour lamp", 0, 3).get();

		click(screen, R.id.power_off);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF4, 0), frame("Colour lamp"));
		click(screen, R.id.power_on);
		assertEquals((byte) 0xF0, rule.device("Colour lamp").status);
		click(screen, R.id.title_power);
		// The title power key sends 0x10.
		assertEquals(0x10, rule.device("Colour lamp").status);

		click(screen, R.id.ribbonlamp_mode);
		// With no stored mode, one click sends mode 1.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF1, 0, 1), frame("Colour lamp"));
		assertEquals("Mode: Red", text(screen, R.id.ribbonlamp_mode));
		// Mode 1 is labelled Red, and the swatch turns red.
		assertEquals(Color.RED, ((ColorDrawable) screen.findViewById(R.id.ribbonlamp_color).getBackground()).getColor());

		int speed = slide((SeekBar) screen.findViewById(R.id.ribbonlamp_speedbar));
		// Speed goes out inverted as 0xFF minus the progress, so a bar at 100 sends 155.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF2, 0, 0xFF - speed), frame("Colour lamp"));
		int bright = slide((SeekBar) screen.findViewById(R.id.ribbonlamp_brightbar));
		// Brightness goes out as the progress itself.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF3, 0, bright), frame("Colour lamp"));

		// A second open builds a new activity, so both bars and the mode label must come back from
		// what the first visit stored.
		Activity again = open(RibbonLampActivity.class, "Colour lamp", 0, 3).get();
		assertEquals(speed, ((SeekBar) again.findViewById(R.id.ribbonlamp_speedbar)).getProgress());
		assertEquals(bright, ((SeekBar) again.findViewById(R.id.ribbonlamp_brightbar)).getProgress());
		assertEquals("Mode: Red", text(again, R.id.ribbonlamp_mode));
	}

	@Test
	public void ribbonModeWrapsAfterFifteenAndBlinkModesCycleTheColours() throws Exception {
		Context app = context.getApplicationContext();
		// The mode is stored under ribbon_mode before the screen opens, so the screen starts from
		// 15.
		ControlPrefs.setIntPref(app, "ribbon_mode", 15);
		ActivityController<RibbonLampActivity> controller = open(RibbonLampActivity.class, "Colour lamp", 0, 3);
		RibbonLampActivity screen = controller.get();

		click(screen, R.id.ribbonlamp_mode);
		// Mode 15 wraps to 0 on the next click, both in the frame and in the stored value below.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x05, 0xF1, 0, 0), frame("Colour lamp"));
		assertEquals(0, ControlPrefs.getIntPref(app, "ribbon_mode"));

		ControlPrefs.setIntPref(app, "ribbon_mode", 7);
		// Mode 7 is written while the screen is open and the click sends 8, so the click reads the
		// stored mode instead of a copy the screen held.
		click(screen, R.id.ribbonlamp_mode);
		assertEquals(8, frame("Colour lamp")[5]);
		// Mode 8 starts colour blinking; the loop waits in real time, 10 ms a turn for at most 200
		// turns, idling the looper each turn, until colorStep leaves 0.
		for (int i = 0; i < 200 && screen.colorStep == 0; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		int[] cycle = {Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.WHITE, Color.CYAN};
		assertTrue(screen.colorStep > 0);
		// colorStep is one past the index of the colour now shown, so step 1 means black and step
		// 2 means red.
		assertEquals(cycle[screen.colorStep - 1], ((ColorDrawable) screen.findViewById(R.id.ribbonlamp_color).getBackground()).getColor());
		controller.pause().stop().destroy();
	}

	@Test
	public void warmLightKeysSend() {
		// Opened with status 2 and factory type 1; frames use type 0x09 and carry the factory type
		// as their fifth byte.
		Activity screen = open(WarmLight.class, "Warm light", 2, 1).get();

		click(screen, R.id.off_button);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x09, 0, 1), frame("Warm light"));
		click(screen, R.id.mode4);
		assertEquals(4, rule.device("Warm light").status);
		click(screen, R.id.mode3);
		assertEquals(3, rule.device("Warm light").status);
		click(screen, R.id.on_button);
		assertEquals(2, rule.device("Warm light").status);
		click(screen, R.id.off_button);
		click(screen, R.id.save);
		// Save sends code 2 even though off was the last code sent.
		assertEquals(2, rule.device("Warm light").status);
	}

	/** A touch on the warm light's dial, at screen coordinates counted from its centre. */
	private static void dialTouch(Activity screen, int action, int dx, int dy) {
		View dial = screen.findViewById(R.id.dial);
		int[] at = new int[2];
		dial.getLocationOnScreen(at);
		// Adds half the dial's size, by shifting right one bit, to its screen position, so dx and
		// dy are offsets from the centre; touch uses the same values as both view and raw
		// coordinates.
		touch(dial, action, at[0] + (dial.getWidth() >> 1) + dx, at[1] + (dial.getHeight() >> 1) + dy);
	}

	@Test
	public void warmLightDialMapsItsTwoArcsAndSendsOnlyMovesOverFive() {
		// The screen gets window focus before any dial touch.
		Activity screen = open(WarmLight.class, "Warm light", 2, 1).windowFocusChanged(true).get();

		dialTouch(screen, ACTION_DOWN, -52, 30);
		byte[] lower = frame("Warm light");
		// Left of and below the centre is the lower arc, which sends 0xF3 with level 76.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x09, 0xF3, 1, 76), lower);
		dialTouch(screen, ACTION_MOVE, -52, 28); // level 79, three from 76
		assertSame(lower, frame("Warm light"));
		dialTouch(screen, ACTION_MOVE, -52, -30);
		// Left of and above the centre, the same code carries the higher level 178.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x09, 0xF3, 1, 178), frame("Warm light"));
		dialTouch(screen, ACTION_MOVE, 60, 0);
		// Right of the centre is the other arc, sending code 0xF2 with level 159.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x09, 0xF2, 1, 159), frame("Warm light"));
		byte[] right = frame("Warm light");
		dialTouch(screen, ACTION_UP, 0, -60); // the gap between the arcs
		// A release in the gap sends nothing, so the last frame is the same object.
		assertSame(right, frame("Warm light"));
	}

	/** A touch on the LED lamp's colour wheel, counted from its centre in window coordinates. */
	private static void wheelTouch(Activity screen, int action, int dx, int dy) {
		View wheel = screen.findViewById(R.id.imageview_color_background);
		int[] at = new int[2];
		wheel.getLocationInWindow(at);
		// Uses window coordinates and integer halves of the wheel's size, so dx and dy count from
		// the centre truncated to whole pixels.
		touch(wheel, action, at[0] + wheel.getWidth() / 2 + dx, at[1] + wheel.getHeight() / 2 + dy);
	}

	@Test
	public void ledLampKeysModesBrightnessAndColourSend() {
		// Opened for the Curtain device with status 1 and factory type 1; keys go out with type
		// 0x02 and a trailing 0x30.
		ActivityController<LedLampActivity> controller = open(LedLampActivity.class, "Curtain", 1, 1);
		Activity screen = controller.get();

		click(screen, R.id.button_lamp_1);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x02, 1, 0x30), frame("Curtain"));
		click(screen, R.id.button_lamp_close);
		assertEquals(0, rule.device("Curtain").status);
		click(screen, R.id.button_lamp_open);
		assertEquals(0x10, rule.device("Curtain").status);

		click(screen, R.id.button_lamp_7);
		click(screen, R.id.button_lamp_2);
		// Key 7 switches the target, so key 2 goes out with type 0x04 to the air conditioner.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x04, 2, 0x30), frame("Air conditioner"));
		click(screen, R.id.button_lamp_5);
		click(screen, R.id.button_lamp_3);
		// Key 5 switches back, so key 3 reaches Curtain again.
		assertEquals(3, rule.device("Curtain").status);

		View strip = screen.findViewById(R.id.imageview_brightness_background);
		int[] at = new int[2];
		strip.getLocationInWindow(at);
		// Width / 64 * 5 divides first, so the touch lands five 64ths into the strip; it sends
		// level 5 on a base of 32, status 37.
		touch(strip, ACTION_DOWN, at[0] + strip.getWidth() / 64 * 5, at[1] + 5);
		assertEquals(32 + 5, rule.device("Curtain").status);
		touch(strip, ACTION_UP, at[0] + strip.getWidth() - 1, at[1] + 5);
		// A release on the strip's last pixel gives the top level, 64, so status 96.
		assertEquals(32 + 64, rule.device("Curtain").status);

		wheelTouch(screen, ACTION_DOWN, 100, 5);
		// On the colour wheel, 100 px right of centre gives level 33 on the same 32 base, 65.
		assertEquals(32 + 33, rule.device("Curtain").status);
		wheelTouch(screen, ACTION_UP, -100, -1);
		// 100 px left of centre gives level 0, status 32.
		assertEquals(32, rule.device("Curtain").status);

		controller.pause().stop().destroy();
		// Destroying the screen writes the target in use, 0 after key 5, to lamp_order.
		assertEquals(0, PreferencesHelper.getInt(context, "lamp_order", -1));
	}

	/** The lamp's own clock is the looper's, so the 40 ms drag window can be stepped over. */
	@Test
	@Config(instrumentedPackages = "com.garsatec.phonehome.category")
	public void ledLampDragSendsChangedOddLevelsWithin40MsAndTheSavedModeAddressesItsLamp() {
		// A stored lamp_order of 1 makes the screen address the TV device, type 0x03, instead of
		// the Curtain row it was opened with.
		PreferencesHelper.saveInt(context, "lamp_order", 1);
		Activity screen = open(LedLampActivity.class, "Curtain", 1, 1).get();

		wheelTouch(screen, ACTION_DOWN, 100, 5);
		byte[] first = frame("TV");
		assertArrayEquals(bytes(0x4E, 0x5F, 0x03, 65, 0x30), first);
		wheelTouch(screen, ACTION_MOVE, 99, 15); // level 34
		// Level 34 is even, so the move sends nothing.
		assertSame(first, frame("TV"));
		wheelTouch(screen, ACTION_MOVE, 97, 24); // level 35
		// Level 35 is odd and is sent as 32 + 35.
		assertEquals(67, rule.device("TV").status);
		idle(50);
		wheelTouch(screen, ACTION_MOVE, 90, 43); // level 37, 50 ms on
		// Level 37 arrives after 50 ms of looper time and is not sent.
		assertEquals(67, rule.device("TV").status);
		wheelTouch(screen, ACTION_MOVE, 80, 60); // level 39
		// Level 39 on the next move, with no time passed, is sent as 71.
		assertEquals(71, rule.device("TV").status);
		assertEquals(null, frame("Curtain"));
	}

	@Test
	public void simpleLampSendsModesAndLevelAndKeepsThem() {
		// Status 20 is level 3 plus 0x11, with factory type 1.
		ActivityController<SimLampActivity> controller = open(SimLampActivity.class, "Hall light", 17 + 3, 1);
		Activity screen = controller.get();

		click(screen, R.id.simlamp_ok);
		// OK sends the level plus 0x11 as its code, here 3 + 0x11.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x01, 3 + 0x11, 1), frame("Hall light"));
		click(screen, R.id.simlamp_white);
		assertEquals(2, rule.device("Hall light").status);
		assertEquals("White", text(screen, R.id.simlamp_title));
		click(screen, R.id.simlamp_power);
		// The power key sends 16.
		assertEquals(16, rule.device("Hall light").status);
		click(screen, R.id.simlamp_off);
		assertEquals(0, rule.device("Hall light").status);
		// Off sends 0 and sets the title back to Light.
		assertEquals("Light", text(screen, R.id.simlamp_title));
		// White is picked again so the level below is saved in white mode.
		click(screen, R.id.simlamp_white);

		int level = slide((SeekBar) screen.findViewById(R.id.brightness_bar));
		assertEquals("Level: " + level, text(screen, R.id.level_label));
		click(screen, R.id.simlamp_ok);
		// A slid level of 50 would be sent as 67, the level plus 0x11.
		assertEquals(level + 0x11, rule.device("Hall light").status);
		controller.pause();

		// Reopened with status 2, the screen still shows White and the slid level, so both come
		// from what the first visit saved, not from the status.
		Activity again = open(SimLampActivity.class, "Hall light", 2, 1).get();
		assertEquals("White", text(again, R.id.simlamp_title));
		assertEquals("Level: " + level, text(again, R.id.level_label));
	}
}
