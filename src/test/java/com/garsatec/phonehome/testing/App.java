/*
 * Static helpers that let Robolectric tests act as the user and the system. They clear the
 * AppConfig login fields, insert zone and device rows through the content provider, and report
 * Wi-Fi changes by broadcast. They also click, draw patterns and pick up started intents. Most
 * actions end by idling the main looper, so that what the app posted in reply has run before the
 * test checks it. The waits poll in real time, because AsyncTask and ControlSender work runs on
 * real threads that idling alone does not finish.
 */
package com.garsatec.phonehome.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.db.AccountColumns;
import com.garsatec.phonehome.db.DeviceColumns;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Drives the app the way a user and the system do. */
public final class App {

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Clears the login that an earlier test left in the process-wide settings, and creates the
	 * provider: Android does that when the process starts, Robolectric only on first use.
	 */
	public static void loggedOut() {
		app().getContentResolver().query(AccountColumns.CONTENT_URI, null, null, null, null).close();
		AppConfig.host = null;
		AppConfig.port = 0;
		AppConfig.isRemote = false;
		AppConfig.isAdmin = false;
		AppConfig.serverAddress = null;
	}

	/** Turns Wi-Fi on or off and lets the system tell the app. */
	public static void wifi(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Builds a Wi-Fi entry whose detailed and coarse states agree: on gives CONNECTED for
		// both, off gives DISCONNECTED for both.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		// Both the per-type entry and the active network are set, so code that reads either one
		// sees the same state.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		// Receivers registered for CONNECTIVITY_ACTION get the broadcast when the looper is idled
		// just after.
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
	}

	/** Runs the main looper until the condition holds. */
	public static void waitFor(String what, BooleanSupplier condition) {
		// The 15 s deadline is wall-clock time, because the condition may depend on worker threads
		// that idling the looper does not advance.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// The looper is idled before every check, so results that worker threads post to the
			// main thread are handled in time. fail throws AssertionError, which ends the loop.
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				// The short sleep gives worker threads time to run between polls.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static long addZone(String description, String address, int port, String user, String password) {
		ContentValues zone = new ContentValues();
		zone.put("description", description);
		zone.put("addr", address);
		zone.put("port", port);
		zone.put("user_name", user);
		zone.put("user_passwod", password);
		zone.put("video_password", "admin");
		// An empty address marks the zone as remote (is_remote 1); any other address gives 0.
		zone.put("is_remote", address.isEmpty() ? 1 : 0);
		// The provider returns the new row's URI, and its last path segment is the row id: a URI
		// ending in /7 gives 7.
		return Long.parseLong(app().getContentResolver().insert(AccountColumns.CONTENT_URI, zone).getLastPathSegment());
	}

	public static long addDevice(int type, byte[] id, int status, int factory, String name) {
		ContentValues device = new ContentValues();
		device.put("eletype", type);
		device.put("eleid", id);
		device.put("elex", new byte[2]);
		device.put("eley", new byte[2]);
		device.put("elestatus", status);
		device.put("elefactorytype", factory);
		// The description is a fixed 14-byte field, padded with zero bytes after the name. A name
		// longer than 14 bytes in the platform charset makes arraycopy throw
		// IndexOutOfBoundsException.
		byte[] padded = new byte[14];
		System.arraycopy(name.getBytes(), 0, padded, 0, name.getBytes().length);
		device.put("eledescription", padded);
		device.put("elemodel", 0);
		Uri row = app().getContentResolver().insert(DeviceColumns.CONTENT_URI, device);
		return Long.parseLong(row.getLastPathSegment());
	}

	/** The activity started last, which must be of the given class, created and shown. */
	public static <T extends Activity> T started(Class<T> type) {
		// peek leaves the intent queued, so waiting does not use it up. The wait ends only when
		// the next queued intent is for the requested class, so an older intent for another class
		// still in the queue makes it time out.
		waitFor(type.getSimpleName() + " to start", () -> peek() != null && type.getName().equals(peek().getComponent().getClassName()));
		// Only here is the intent taken off the queue. The activity is then built from it with
		// setup(), because Robolectric records startActivity but does not create the target.
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Intent peek() {
		return shadowOf(app()).peekNextStartedActivity();
	}

	/** Waits until no background task of the app is running and their results are delivered. */
	public static void settle() {
		// Both the active count and the queue are checked, because a task still waiting in the
		// queue is not yet counted as active.
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor("background tasks", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
		// A last idle delivers the results that the finished tasks posted to the main thread.
		ShadowLooper.idleMainLooper();
	}

	/** Runs the main looper, then waits until every device command queued so far is sent. */
	public static void drainSends() {
		ShadowLooper.idleMainLooper();
		try {
			// get() blocks until the empty task has run. This covers earlier sends only as far as
			// the executor runs tasks in the order they were submitted.
			ControlSender.getExecutor().submit(() -> { }).get();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Forgets the activities started so far. */
	public static void clearStarted() {
		// Each call removes one intent and returns null once none are left, so the empty loop
		// drains the queue.
		while (shadowOf(app()).getNextStartedActivity() != null) {
		}
	}

	/** Draws a pattern through the dots (row * 3 + column) with one finger. */
	public static void drawPattern(View view, int... dots) {
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < dots.length; i++) {
			// Each dot lies at the centre of its ninth of the view: column c gives x =
			// width*(2c+1)/6. On a 300 by 300 view, dot 5 (row 1, column 2) is at x 250 and y 150.
			float x = view.getWidth() * (2 * (dots[i] % 3) + 1) / 6f;
			float y = view.getHeight() * (2 * (dots[i] / 3) + 1) / 6f;
			// All events share one down time and their event times rise by 1 ms each. The first
			// event is ACTION_DOWN and the rest are ACTION_MOVE.
			MotionEvent event = MotionEvent.obtain(time, time + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
			view.dispatchTouchEvent(event);
			if (i == dots.length - 1) {
				// ACTION_UP is sent only at the last dot, so an empty dots array sends no events
				// at all.
				view.dispatchTouchEvent(MotionEvent.obtain(time, time + i + 1, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		ShadowLooper.idleMainLooper();
	}

	/** Clicks a row and returns the intent it started. */
	public static Intent started(Activity activity, int row) {
		activity.findViewById(row).performClick();
		// This takes the intent off the activity's queue, and gives null if the click started
		// nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Clicks a row and returns the class name of the screen it started. */
	public static String opens(Activity activity, int row) {
		// Throws NullPointerException when the row started no activity.
		return started(activity, row).getComponent().getClassName();
	}

	/** The text a screen's TextView shows. */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling lets whatever the click posted run before the caller checks the screen.
		ShadowLooper.idleMainLooper();
	}
}
