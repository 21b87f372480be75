/*
 * Robolectric tests of the floating video window. Each test starts the servers through the
 * VideoDevices rule, reports VideoActivity as the top running task, turns floating on and clicks
 * the floating button. It then checks the windows the app added to the window manager, the
 * commands the DVR got, and that the streams end after stop. Windows are found by class among all
 * views the window manager shadow holds.
 */
package com.garsatec.phonehome.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.category.VideoActivity;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.ui.FloatLauncher;
import com.garsatec.phonehome.view.FloatVideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FloatVideoTest {
	@Rule
	public VideoDevices devices = new VideoDevices();
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void appIsTheRunningTask() {
		FloatLauncher.reset();
		// A single running task is reported, with VideoActivity on top, so the app appears to be
		// in front.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, VideoActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	/** The window of that type the app has added, or null. */
	private <T extends View> T window(Class<T> type) {
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		// Returns the first added view of the class; if several views of one class are added, the
		// others are not reached.
		for (View view : windows.getViews()) {
			if (type.isInstance(view)) {
				return type.cast(view);
			}
		}
		return null;
	}

	/** The floating window once a frame has come; drawing the first one hides its control bar. */
	private FloatVideoView playing() throws Exception {
		FloatVideoView window = window(FloatVideoView.class);
		// Waits until the decoded source bitmap is no longer a single colour, that is, until a
		// real frame has come.
		VideoDevices.await(() -> !VideoDevices.blank(window.getVideoView().getSourceBitmap()));
		// A 1x1 canvas is enough to run the view's draw code, which is what hides the control bar.
		window.getVideoView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		assertEquals(View.GONE, window.findViewById(R.id.control_bar_panel).getVisibility());
		return window;
	}

	@Test
	public void floatingButtonPlaysDeviceHandlesTurnItDragMovesStopCloses() throws Exception {
		devices.insert(VideoDevices.DVR);
		FloatLauncher.setFloatingEnabled(app, true);
		window(Button.class).performClick();
		FloatVideoView window = playing();
		// While the video window is open, the floating button window is gone.
		assertNull(window(Button.class));

		VideoDevices.touch(window.findViewById(R.id.top_drag_handle), MotionEvent.ACTION_DOWN, 5, 5);
		// poll gives null after 20 s with no command, which then fails the equality check.
		assertEquals("up", devices.dvr.commands.poll(20, TimeUnit.SECONDS));
		VideoDevices.touch(window.findViewById(R.id.top_drag_handle), MotionEvent.ACTION_UP, 5, 5);
		assertEquals("stop", devices.dvr.commands.poll(20, TimeUnit.SECONDS));

		View video = window.findViewById(R.id.float_videoview);
		// The finger moves 300 - 30 = 270 px to the right. The test expects that as the window's
		// new x and as the stored float_video_x.
		VideoDevices.touch(video, MotionEvent.ACTION_DOWN, 30, 20);
		VideoDevices.touch(video, MotionEvent.ACTION_MOVE, 300, 400);
		VideoDevices.touch(video, MotionEvent.ACTION_UP, 300, 400);
		assertEquals(270, ((WindowManager.LayoutParams) window.getLayoutParams()).x);
		assertEquals(270f, PreferencesHelper.getFloat(app, "float_video_x"), 0f);

		// Stopping removes the video window and brings the floating button back. The DVR's stream
		// count is awaited because the connection may still be closing.
		window.findViewById(R.id.stop_button).performClick();
		assertNull(window(FloatVideoView.class));
		assertFalse(window(Button.class) == null);
		VideoDevices.await(() -> devices.dvr.streams() == 0);
	}

	@Test
	public void severalDevicesOpenAChooserAndThePickedOnePlays() throws Exception {
		devices.insert(VideoDevices.DVR);
		devices.insert(VideoDevices.CAMERA);
		FloatLauncher.setFloatingEnabled(app, true);
		window(Button.class).performClick();
		Dialog chooser = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) chooser.findViewById(R.id.record_grid_view);
		// Two device rows give two cells, and cell 1 is expected to be the camera, the row
		// inserted second.
		assertEquals(2, grid.getAdapter().getCount());
		View camera = grid.getAdapter().getView(1, null, grid);
		assertEquals("Door camera", ((TextView) camera).getText().toString());

		// Picking the cell must dismiss the chooser and play the camera, so it is the camera's
		// stream that has to fall to zero after stop.
		grid.performItemClick(camera, 1, grid.getAdapter().getItemId(1));
		assertFalse(chooser.isShowing());
		playing().findViewById(R.id.stop_button).performClick();
		VideoDevices.await(() -> devices.camera.streams() == 0);
	}
}
