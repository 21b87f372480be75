/*
 * Exercises four appliance screens through ScreenCase helpers: open starts a screen for a named
 * device, click presses a button, and frame and status read what was last sent to that device.
 * Each test checks a sent frame of the device code, the command and a last byte, then the status
 * that later buttons leave. In every frame checked here, the last byte equals the last argument
 * passed to open.
 */
package com.garsatec.phonehome.category;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.garsatec.phonehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Water heater, clothes rack, sweeper and valve. */
@RunWith(RobolectricTestRunner.class)
public class ApplianceScreensTest extends ScreenCase {

	@Test
	public void waterHeaterOnOffAndSaveSend() {
		Activity screen = open(WaterHeaterActivity.class, "Fan switch", 0, 2).get();

		click(screen, R.id.on_button);
		// On sends command 2; Off then leaves status 0, and Save sends 2 again.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x06, 2, 2), frame("Fan switch"));
		click(screen, R.id.off_button);
		assertEquals(0, status("Fan switch"));
		click(screen, R.id.save);
		assertEquals(2, status("Fan switch"));
	}

	@Test
	public void racksMovesPowersAndKeepsTheLastMove() {
		ActivityController<RacksActivity> controller = open(RacksActivity.class, "Clothes rack", 5, 1);
		Activity screen = controller.get();
		TextView state = (TextView) screen.findViewById(R.id.racks_status);
		// The screen shows a status before any button is pressed.
		assertEquals("Down", state.getText().toString());

		click(screen, R.id.racks_up);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x08, 2, 1), frame("Clothes rack"));
		assertEquals("Up", state.getText().toString());
		click(screen, R.id.racks_feed);
		// Each button sends its own code: feed 16, off 0, on 1, the power title 16 and slow
		// forward 4, and the status text follows the last move.
		assertEquals(16, status("Clothes rack"));
		click(screen, R.id.power_off);
		assertEquals(0, status("Clothes rack"));
		click(screen, R.id.power_on);
		assertEquals(1, status("Clothes rack"));
		click(screen, R.id.title_power);
		assertEquals(16, status("Clothes rack"));
		click(screen, R.id.racks_fwd_slow);
		assertEquals(4, status("Clothes rack"));
		assertEquals("Forward slowly", state.getText().toString());
		// Pausing stores the last move under the device code written in hex, so bytes 0x4E 0x5F
		// 0x08 give the key 4E5F08, and reopening shows that move again.
		controller.pause();

		assertEquals(4, context.getSharedPreferences("racks_info", 0).getInt("4E5F08", 0));
		Activity again = open(RacksActivity.class, "Clothes rack", 5, 1).get();
		assertEquals("Forward slowly", ((TextView) again.findViewById(R.id.racks_status)).getText().toString());
	}

	@Test
	public void sweeperAddressesItsDeviceAndKeepsItsFlag() {
		Activity screen = open(Sweeper.class, "Fan switch", 0, 2).get();

		click(screen, R.id.sweeper_a);
		// Button a sends 24 and button c sends 28.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x06, 24, 2), frame("Fan switch"));
		click(screen, R.id.sweeper_c);
		assertEquals(28, status("Fan switch"));
		click(screen, R.id.sweeper_toggle);
		// After the toggle its label reads Close, and the power buttons carry the high bit 0x80:
		// on sends 0x80 | 0x17 and off sends 0x80 | 0x16.
		assertEquals("Close", ((TextView) screen.findViewById(R.id.sweeper_toggle)).getText().toString());
		click(screen, R.id.power_on);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x06, 0x80 | 0x17, 2), frame("Fan switch"));
		click(screen, R.id.power_off);
		// Cast to byte so 0x96 is compared as the byte that was sent.
		assertEquals((byte) (0x80 | 0x16), status("Fan switch"));
	}

	@Test
	public void valveSwitchesAndShowsItsState() {
		Activity screen = open(ValveActivity.class, "Hall light", 1, 3).get();
		android.view.View icon = screen.findViewById(R.id.txc_icon_status);
		// The state icon is read from the background resource of the view.
		assertEquals(R.drawable.status_off, shadowOf(icon.getBackground()).getCreatedFromResId());

		click(screen, R.id.valve_standby);
		// Standby sends 2 and shows the shutdown icon; off sends 0, on sends 1 and brings back
		// status_off, and reset sends 2.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x01, 2, 3), frame("Hall light"));
		assertEquals(R.drawable.status_shutdown, shadowOf(icon.getBackground()).getCreatedFromResId());
		click(screen, R.id.valve_off);
		assertEquals(0, status("Hall light"));
		click(screen, R.id.valve_on);
		assertEquals(1, status("Hall light"));
		assertEquals(R.drawable.status_off, shadowOf(icon.getBackground()).getCreatedFromResId());
		click(screen, R.id.btn_reset);
		assertEquals(2, status("Hall light"));
	}
}
