package com.garsatec.phonehome.category;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.testing.App;
import com.garsatec.phonehome.testing.ControllerRule;
import com.touchhome.net.HomeControllerStandIn;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The device screens' tests: the controller stand-in on loopback with Wi-Fi on, and screens opened
 * with the five extras the device grid reads from a devices row.
 */
public abstract class ScreenCase {
	@Rule
	public ControllerRule rule = new ControllerRule();
	final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void pointAtController() {
		AppConfig.host = "127.0.0.1";
		AppConfig.port = rule.controller.getPort();
		App.wifi(true);
	}

	/** A devices row addressed to the stand-in's device, opened as the device grid opens it. */
	<T extends Activity> ActivityController<T> open(Class<T> screen, String device, int status, int factory) {
		HomeControllerStandIn.Device target = rule.device(device);
		ContentValues values = new ContentValues();
		values.put("eletype", target.type);
		values.put("eleid", target.id);
		values.put("elestatus", status);
		values.put("eledescription", device.getBytes(StandardCharsets.UTF_8));
		values.put("elefactorytype", factory);
		values.put("elemodel", 0);
		Uri row = context.getContentResolver().insert(DeviceColumns.CONTENT_URI, values);
		// Reads the row back, so the extras carry what the row stored and not simply the values
		// passed in.
		Cursor cursor = context.getContentResolver().query(row, null, null, null, null);
		cursor.moveToFirst();
		Intent intent = new Intent(context, screen);
		// Columns are taken by index: 0 is _id, 2 the code blob, 5 status, 6 description and 7
		// factory type.
		intent.putExtra("_id", cursor.getInt(0));
		intent.putExtra("electriccode", cursor.getBlob(2));
		// Status and factory type are narrowed to bytes, so a value above 127, such as 0xF0,
		// becomes negative.
		intent.putExtra("status", (byte) cursor.getInt(5));
		intent.putExtra("factoryType", (byte) cursor.getInt(7));
		intent.putExtra("description", new String(cursor.getBlob(6), StandardCharsets.UTF_8));
		cursor.close();
		// setup takes the activity through create, start and resume to a visible state before
		// returning it.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** The elestatus the screen left in its devices row. */
	int rowStatus(Activity screen) {
		// Finds the row by the screen's _id extra, or by -1 if the extra is missing.
		Cursor cursor = context.getContentResolver().query(DeviceColumns.CONTENT_URI, null,
				"_id=?", new String[] {String.valueOf(screen.getIntent().getIntExtra("_id", -1))}, null);
		cursor.moveToFirst();
		int status = cursor.getInt(5);
		cursor.close();
		return status;
	}

	/** Clicks the view, then waits until what it sent has reached the stand-in. */
	static void click(View view) {
		view.performClick();
		drain();
	}

	static void click(Activity screen, int id) {
		click(screen.findViewById(id));
	}

	/** One touch event at view coordinates (raw coordinates alike), then the sends drained. */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The event's time is the current uptime, and x and y serve as both view and raw
		// coordinates.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event is recycled only after dispatch has returned.
		event.recycle();
		drain();
	}

	/** Lets the main looper's clock run on, then drains the sends. */
	static void idle(long millis) {
		// Moves the main looper's clock forward, running the tasks that fall due, such as key
		// repeats and delayed sends.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
		drain();
	}

	static void drain() {
		App.drainSends();
	}

	/** The last frame the stand-in took for the device. */
	byte[] frame(String device) {
		return rule.device(device).frame;
	}

	/** The status the stand-in holds for the device. */
	int status(String device) {
		return rule.device(device).status;
	}

	static byte[] bytes(int... values) {
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			// Keeps the low eight bits of each value, so 0xFF becomes -1.
			bytes[i] = (byte) values[i];
		}
		return bytes;
	}
}
