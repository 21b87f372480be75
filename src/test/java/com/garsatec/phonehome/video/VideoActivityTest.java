/*
 * Robolectric tests of VideoActivity against the DVR and camera servers that the VideoDevices rule
 * starts on loopback. A test inserts a device row, starts the activity with the intent the device
 * grid would build, and waits for a decoded frame. It then sends back presses, touches and
 * bottom-bar clicks, and checks the commands the server got, toasts, saved files and which bars
 * are visible. Most tests end by waiting for the server's stream count to reach zero, so the next
 * activity starts with no connection left open.
 */
package com.garsatec.phonehome.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.category.VideoActivity;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.dvr.PlaybackController;
import com.garsatec.phonehome.view.VideoView;

import devices.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
	@Rule
	public VideoDevices devices = new VideoDevices();

	private VideoActivity start(long id, byte status) {
		// Channel 2 is the same factory byte that insert(status) writes into the row.
		return Robolectric.buildActivity(VideoActivity.class, VideoDevices.intent(id, status, (byte) 2)).setup().get();
	}

	/** Opens the screen for a video row and waits for the first frame. */
	private VideoActivity play(byte status) throws Exception {
		final VideoActivity activity = start(devices.insert(status), status);
		final VideoView view = (VideoView) activity.findViewById(R.id.video_player);
		// Both conditions are needed: a frame can already be decoded while the progress dialog is
		// still showing.
		VideoDevices.await(() -> !VideoDevices.blank(view.getSourceBitmap()) && !activity.progressDialog.isShowing());
		return activity;
	}

	private static void back(VideoActivity activity) {
		// onKeyDown is called directly, so the back press reaches the activity's own handling
		// without a focused view.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Touches the middle of a view on the screen, as a finger does, through the activity. */
	private static void finger(VideoActivity activity, int id, int action) {
		View view = activity.findViewById(id);
		int[] at = new int[2];
		// getLocationInWindow gives the view's top-left corner in window pixels, and half its size
		// is added to reach the centre. A 40x40 arrow at (100, 200) is touched at (120, 220).
		// Going through the activity lets its touch routing choose the view.
		view.getLocationInWindow(at);
		activity.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
	}

	private static void click(VideoActivity activity, int bar, int text) {
		ViewGroup group = (ViewGroup) activity.findViewById(bar);
		// Every child of the bar is cast to Button, so any other kind of child throws
		// ClassCastException. Every button whose text matches is clicked, not only the first.
		for (int i = 0; i < group.getChildCount(); i++) {
			Button button = (Button) group.getChildAt(i);
			if (button.getText().toString().equals(activity.getString(text))) {
				button.performClick();
			}
		}
	}

	private static String next(StandIn standIn) throws InterruptedException {
		// Waits up to 20 s for the server's next command and returns null if none comes.
		return standIn.commands.poll(20, TimeUnit.SECONDS);
	}

	@Test
	public void liveViewDrawsDecodedFramesFromDvrAndCamera() throws Exception {
		// Both kinds of device run in turn, and each one's stream must close before the next
		// activity starts.
		for (byte status : new byte[] {VideoDevices.DVR, VideoDevices.CAMERA}) {
			VideoActivity activity = play(status);
			back(activity);
			assertTrue(activity.isFinishing());
			VideoDevices.await(() -> devices.standIn(status).streams() == 0);
		}
	}

	@Test
	public void aDvrPlaysAfterATimedOutSessionOnAnotherChannel() throws Exception {
		PlaybackController.getInstance().onStarted(1); // a timed-out session's channel keeps the decoder
		back(play(VideoDevices.DVR));
		VideoDevices.await(() -> devices.dvr.streams() == 0);
	}

	@Test
	public void theCameraEndingItsStreamEndsTheReader() throws Exception {
		play(VideoDevices.CAMERA);
		devices.camera.close();
		// Looks through the stack of every live thread for a frame whose class name ends in
		// rtsp.StreamTask. The wait ends once no thread is running that reader.
		VideoDevices.await(() -> Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream)
				.noneMatch(frame -> frame.getClassName().endsWith("rtsp.StreamTask")));
	}

	@Test
	public void ptzControlsSendCommandOnPressAndStopOnRelease() throws Exception {
		VideoActivity dvr = play(VideoDevices.DVR);
		finger(dvr, R.id.up_arrow, MotionEvent.ACTION_DOWN);
		assertEquals("up", next(devices.dvr));
		finger(dvr, R.id.up_arrow, MotionEvent.ACTION_UP);
		// The arrow release, the zoom press and the 40 px drag to the right (300 to 340) across
		// the video must reach the DVR as three stops, then zoomin, right and a final stop.
		VideoDevices.touch(dvr.findViewById(R.id.zoom_in), MotionEvent.ACTION_DOWN, 10, 10);
		View video = dvr.findViewById(R.id.video_player);
		VideoDevices.touch(video, MotionEvent.ACTION_DOWN, 300, 200);
		VideoDevices.touch(video, MotionEvent.ACTION_MOVE, 340, 200);
		VideoDevices.touch(video, MotionEvent.ACTION_UP, 340, 200);
		for (String sent : new String[] {"stop", "stop", "stop", "zoomin", "right", "stop"}) {
			assertEquals(sent, next(devices.dvr));
		}
		back(dvr);
		VideoDevices.await(() -> devices.dvr.streams() == 0);

		VideoActivity camera = play(VideoDevices.CAMERA);
		// On a camera row the control bar is hidden, while its arrows still send commands.
		assertEquals(View.GONE, camera.findViewById(R.id.control_bar).getVisibility());
		finger(camera, R.id.left_arrow, MotionEvent.ACTION_DOWN);
		assertEquals("left", next(devices.camera));
		VideoDevices.settle(); // a press lasts a while: the turn request has its answer before the stop goes
		finger(camera, R.id.left_arrow, MotionEvent.ACTION_UP);
		assertEquals("stop", next(devices.camera));
		// a tap: each request keeps its own direction, whichever goes out first
		finger(camera, R.id.right_arrow, MotionEvent.ACTION_DOWN);
		finger(camera, R.id.right_arrow, MotionEvent.ACTION_UP);
		// Sets are compared because the two requests may reach the camera in either order.
		assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("right", "stop")),
				new java.util.HashSet<>(java.util.Arrays.asList(next(devices.camera), next(devices.camera))));
	}

	@Test
	public void snapshotSavesJpegUnderCaptureFolder() throws Exception {
		// Storage is marked mounted, and the test then expects a saved picture under the external
		// storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		VideoActivity activity = play(VideoDevices.DVR);
		click(activity, R.id.bottom_bar, R.string.video_capture);
		VideoDevices.await(() -> "Picture saved".equals(ShadowToast.getTextOfLatestToast()));
		// listFiles gives null when the smarthome folder does not exist, and files.length then
		// throws.
		File[] files = new File(Environment.getExternalStorageDirectory(), "smarthome").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".jpg") && files[0].length() > 0);
	}

	@Test
	public void fullScreenTogglesAndBackLeavesItFirst() throws Exception {
		VideoActivity activity = play(VideoDevices.DVR);
		// Full screen hides all three bars and shows the rotate hint. The first back only brings
		// the bars back; the second back finishes the activity.
		click(activity, R.id.bottom_bar, R.string.video_full_screen);
		for (int bar : new int[] {R.id.top, R.id.bottom_bar, R.id.control}) {
			assertEquals(View.GONE, activity.findViewById(bar).getVisibility());
		}
		assertEquals(activity.getString(R.string.screen_rotate), ShadowToast.getTextOfLatestToast());
		back(activity);
		for (int bar : new int[] {R.id.top, R.id.bottom_bar, R.id.control}) {
			assertEquals(View.VISIBLE, activity.findViewById(bar).getVisibility());
		}
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
		VideoDevices.await(() -> devices.dvr.streams() == 0);
	}

	@Test
	public void refusedLoginOrNoAnswerIsReportedAndLeaves() throws Exception {
		// The servers check for "secret", so this password makes the DVR and camera refuse the
		// login.
		AppConfig.videoPassword = "wrong";
		int nobody;
		// A socket on port 0 gets a free port and is closed at once, so the third row points at a
		// port where nothing listens.
		try (ServerSocket socket = new ServerSocket(0)) {
			nobody = socket.getLocalPort();
		}
		long[] rows = {devices.insert(VideoDevices.DVR), devices.insert(VideoDevices.CAMERA),
				devices.insert(VideoDevices.CAMERA, nobody, (byte) 0, "Gone")};
		byte[] kinds = {VideoDevices.DVR, VideoDevices.CAMERA, VideoDevices.CAMERA};
		for (int i = 0; i < rows.length; i++) {
			// Resetting makes sure the toast checked is this round's, not the one from the
			// previous row.
			ShadowToast.reset();
			VideoActivity activity = start(rows[i], kinds[i]);
			VideoDevices.await(() -> activity.isFinishing()
					&& "Video connection failed".equals(ShadowToast.getTextOfLatestToast()));
			// Lets messages still posted by the failed session's threads run before the next
			// activity starts.
			VideoDevices.settle();
		}
	}
}
