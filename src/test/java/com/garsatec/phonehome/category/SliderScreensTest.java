package com.garsatec.phonehome.category;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.garsatec.phonehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Curtain, door and window (swipe sliders) and the MovingView screens. */
@RunWith(RobolectricTestRunner.class)
public class SliderScreensTest extends ScreenCase {

	/** A swipe on the slider image: only the release acts. */
	private static void swipe(View image) {
		// Goes left to right, from x 10 to x 90, on one row.
		touch(image, ACTION_DOWN, 10, 10);
		touch(image, ACTION_UP, 90, 10);
	}

	private static void drag(View view, int fromY, int toY) {
		// Moves vertically at fixed x 20, with a single move before the release.
		touch(view, ACTION_DOWN, 20, fromY);
		touch(view, ACTION_MOVE, 20, toY);
		touch(view, ACTION_UP, 20, toY);
	}

	@Test
	public void curtainOpensClosesPausesAndKeepsItsStatus() {
		ActivityController<CurtainActivity> controller = open(CurtainActivity.class, "Curtain", 1, 1);
		Activity screen = controller.get();
		View image = screen.findViewById(R.id.curtain_common_image);

		swipe(image);
		// With status 1, the swipe sends 2.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x02, 2, 1), frame("Curtain"));
		click(screen, R.id.btn_curtain_close);
		assertEquals(1, status("Curtain"));
		click(screen, R.id.btn_curtain_pause);
		assertEquals(0, status("Curtain"));
		click(screen, R.id.head_hidden_button);
		assertEquals(0x10, status("Curtain"));
		click(screen, R.id.btn_curtain_open);
		assertEquals(2, status("Curtain"));
		swipe(image);
		// With status 2 the swipe sends 1, so each swipe flips from the current status.
		assertEquals(1, status("Curtain"));

		controller.pause().stop();
		// After pause and stop, the row holds the last status sent.
		assertEquals(1, rowStatus(screen));
	}

	@Test
	public void doorOpensClosesAndKeepsItsStatus() {
		ActivityController<DoorActivity> controller = open(DoorActivity.class, "Front door", 2, 1);
		Activity screen = controller.get();

		swipe(screen.findViewById(R.id.door_common_image));
		// With status 2, the door's swipe sends 1.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x07, 1, 1), frame("Front door"));
		click(screen, R.id.btn_on);
		assertEquals(2, status("Front door"));
		click(screen, R.id.head_hidden_button);
		assertEquals(0x10, status("Front door"));
		click(screen, R.id.btn_off);
		assertEquals(1, status("Front door"));

		controller.pause().stop();
		assertEquals(1, rowStatus(screen));
	}

	@Test
	public void windowSwipeStartsFromItsOwnStatusNotAnotherSliders() {
		// sliderCommand is static, so a value left by an earlier slider is set up here.
		HorizontalSlider.sliderCommand = 1; // left by a curtain shown before
		ActivityController<WindowActivity> controller = open(WindowActivity.class, "Curtain", 2, 3);
		Activity screen = controller.get();

		swipe(screen.findViewById(R.id.window_image));
		// With status 2 the swipe sends 1, the same result a curtain gives from its own status 2,
		// showing the leftover 1 was ignored.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x02, 1, 3), frame("Curtain"));
		click(screen, R.id.control_open);
		assertEquals(2, status("Curtain"));
		click(screen, R.id.save);
		// Save sends 0x10.
		assertEquals(0x10, status("Curtain"));
		click(screen, R.id.control_stop);
		// Stop sends 0, with the factory type 3 as the fifth byte.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x02, 0, 3), frame("Curtain"));
		click(screen, R.id.control_open);
		click(screen, R.id.control_close);
		// Open and then close leave 1 as the last code.
		assertEquals(1, status("Curtain"));

		controller.pause().stop();
		assertEquals(1, rowStatus(screen));
	}

	@Test
	public void rollerBlindMovesByKeysAndByDragAndStoresWhereItWent() {
		Activity screen = open(RollerBlindActivity.class, "Curtain", 1, 1).get();
		View slider = screen.findViewById(R.id.moving_view);

		click(screen, R.id.moving_down);
		assertArrayEquals(bytes(0x4E, 0x5F, 0x02, 2, 1), frame("Curtain"));
		// The key writes the row's status at once, without waiting for the screen to pause.
		assertEquals(2, rowStatus(screen));
		click(screen, R.id.moving_stop);
		assertEquals(0, status("Curtain"));
		click(screen, R.id.moving_up);
		assertEquals(1, status("Curtain"));
		assertEquals(1, rowStatus(screen));
		click(screen, R.id.title_power);
		assertEquals(0x10, status("Curtain"));

		drag(slider, 150, 40);
		// Dragging upward, from y 150 to 40, sends 2 and stores it in the row.
		assertEquals(2, status("Curtain"));
		assertEquals(2, rowStatus(screen));
		drag(slider, 40, 150);
		// Dragging downward sends 1.
		assertEquals(1, status("Curtain"));
		// A release without movement repeats the last gesture.
		touch(slider, ACTION_DOWN, 20, 60);
		touch(slider, ACTION_UP, 20, 60);
		// The row still holds 1 afterwards.
		assertEquals(1, rowStatus(screen));
	}

	@Test
	public void shutterOpensClosesAndMoves() {
		Activity screen = open(ShutterActivity.class, "Curtain", 1, 4).get();

		click(screen, R.id.shutter_open);
		// Factory type 4; open sends 3.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x02, 3, 4), frame("Curtain"));
		click(screen, R.id.shutter_close);
		assertEquals(4, status("Curtain"));
		// Close sends 4, while the MovingView key sends 2 and stores it.
		click(screen, R.id.moving_down);
		assertEquals(2, status("Curtain"));
		assertEquals(2, rowStatus(screen));
		click(screen, R.id.title_power);
		assertEquals(0x10, status("Curtain"));
	}

	@Test
	public void protectWindowPlaysPausesAndResets() {
		Activity screen = open(ProtectWindowActivity.class, "Curtain", 1, 2).get();

		click(screen, R.id.imageview_button_play);
		// Play sends 2 and stores it in the row.
		assertArrayEquals(bytes(0x4E, 0x5F, 0x02, 2, 2), frame("Curtain"));
		assertEquals(2, rowStatus(screen));
		click(screen, R.id.imageview_button_pause);
		assertEquals(0, status("Curtain"));
		click(screen, R.id.imageview_button_reset);
		// Reset sends 1 and stores it; pause sends 0.
		assertEquals(1, status("Curtain"));
		assertEquals(1, rowStatus(screen));
		click(screen, R.id.button_hidden);
		assertEquals(0x10, status("Curtain"));
	}
}
