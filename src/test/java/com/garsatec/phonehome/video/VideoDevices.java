/*
 * JUnit rule that starts a DvrStandIn and a CameraStandIn before each test and sets the shared
 * AppConfig and DeviceState fields that the video code reads. After the test it stops playback,
 * waits for both servers' streams to end, then closes them. It also writes video device rows
 * through the content provider. It offers helpers too: an intent builder, a wait that drives the
 * looper, single touches and a check for blank bitmaps.
 */
package com.garsatec.phonehome.video;

import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garsatec.phonehome.category.VideoActivity;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.config.DeviceState;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.dvr.PlaybackController;

import devices.CameraStandIn;
import devices.DvrStandIn;
import devices.StandIn;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The DVR and camera stand-ins on free loopback ports, both checking admin / "secret", which is
 * the zone's video password; video device rows that point at them, written through the provider.
 */
public class VideoDevices extends ExternalResource {
	public static final byte DVR = 0, CAMERA = 1;
	public DvrStandIn dvr;
	public CameraStandIn camera;

	@Override
	protected void before() throws Exception {
		// Port 0 gives each server a free port; start returns the started server, which is cast
		// back to its own type.
		dvr = (DvrStandIn) new DvrStandIn(0, "admin", "secret").start();
		camera = (CameraStandIn) new CameraStandIn(0, "admin", "secret").start();
		// These static fields last for the whole test process, so each test resets them. The
		// password matches both servers, access is local, and full screen is off.
		AppConfig.videoPassword = "secret";
		AppConfig.isRemote = false;
		DeviceState.fullScreen = false;
	}

	@Override
	protected void after() {
		// Playback is stopped first, so the app closes its connections and the stream counts can
		// reach zero.
		PlaybackController.getInstance().stopRunning();
		try {
			// A timeout raises AssertionError, which is not an Exception. It therefore passes this
			// catch and fails the test unchanged, and close is then skipped.
			await(() -> dvr.streams() == 0 && camera.streams() == 0);
			dvr.close();
			camera.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public StandIn standIn(byte status) {
		// Any status other than DVR gives the camera.
		return status == DVR ? dvr : camera;
	}

	/** A type-15 row for 127.0.0.1 and the port given; status 0 DVR (channel = factory byte), 1 camera. */
	public long insert(byte status, int port, byte channel, String name) {
		ContentValues values = new ContentValues();
		values.put("eletype", 15);
		values.put("eleid", new byte[] {127, 0, 0});
		values.put("elex", new byte[] {1, 0});
		// The port is stored low byte first: 8554 (0x216A) gives {0x6A, 0x21}.
		values.put("eley", new byte[] {(byte) port, (byte) (port >> 8)});
		values.put("elestatus", status);
		// The name's bytes are stored as they are, with no padding.
		values.put("eledescription", name.getBytes());
		values.put("elefactorytype", channel);
		values.put("elemodel", 0);
		values.put("flag", 0);
		// parseId reads the new row's id from the URI the provider returns.
		return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
				.insert(DeviceColumns.CONTENT_URI, values));
	}

	public long insert(byte status) {
		// Default rows use channel 2 and the fixed names that the chooser test reads back.
		return insert(status, standIn(status).getPort(), (byte) 2, status == DVR ? "Hall DVR" : "Door camera");
	}

	/** The intent the device grid builds for a video row. */
	public static Intent intent(long id, byte status, byte channel) {
		return new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
				.putExtra("_id", (int) id)
				.putExtra("electriccode", new byte[] {127, 0, 0})
				.putExtra("status", status)
				.putExtra("factoryType", channel)
				.putExtra("description", "Video");
	}

	/** Runs the main looper (virtual time too) until the condition holds, 30 s at most. */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		// Unlike App.waitFor, each pass moves the main looper's clock on by 50 ms, so delayed
		// messages such as timeouts fire. The 10 ms sleep lets worker threads run. A condition
		// that is already true returns at once, without idling.
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/** One touch event at view coordinates. */
	public static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/** Runs the main looper for a while, so that messages the app's threads still post are handled. */
	public static void settle() throws Exception {
		long end = System.currentTimeMillis() + 300;
		// The condition becomes true only after 300 ms of real time. Until then await keeps idling
		// the looper, 50 ms of virtual time per pass.
		await(() -> System.currentTimeMillis() > end);
	}

	/** True when the bitmap is missing or every pixel has one colour. */
	public static boolean blank(Bitmap bitmap) {
		if (bitmap == null) {
			return true;
		}
		int first = bitmap.getPixel(0, 0);
		// Only every fourth pixel in each direction is compared with the top-left one: a 352x288
		// frame gives 88 x 72 = 6336 samples. A frame that differs only between sampled pixels
		// still counts as blank.
		for (int y = 0; y < bitmap.getHeight(); y += 4) {
			for (int x = 0; x < bitmap.getWidth(); x += 4) {
				if (bitmap.getPixel(x, y) != first) {
					return false;
				}
			}
		}
		return true;
	}
}
