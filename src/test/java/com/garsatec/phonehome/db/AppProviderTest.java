/*
 * Exercises the app's content provider through the Robolectric content resolver. Small helpers
 * insert device and mode rows and count query results. The first test runs a device row and an
 * account row through insert, update, query by id URI and delete. The second checks that the
 * mode-group URI returns one row per device holding a mode of a given title. The counts of 0 after
 * deletes assume the provider starts the test with no rows of its own.
 */
package com.garsatec.phonehome.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppProviderTest {
	/**
	 * Taken in a field initializer, so each test instance uses the resolver of the application
	 * Robolectric built for that test.
	 */
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/**
	 * Every device gets the same id bytes {1, 2, 3}, and the provider must accept that, since the
	 * join test inserts two of them. The description is stored as the name's bytes rather than as
	 * text. The returned row id is parsed from the URI the provider answers with, so callers can
	 * build "_id=" selections and id URIs from it.
	 */
	private long insertDevice(int type, String name) {
		ContentValues values = new ContentValues();
		values.put("eletype", type);
		values.put("eleid", new byte[] {1, 2, 3});
		values.put("elestatus", 0);
		values.put("eledescription", name.getBytes());
		values.put("elemodel", 0);
		return ContentUris.parseId(resolver.insert(DeviceColumns.CONTENT_URI, values));
	}

	/**
	 * Links a mode title to a device through device_order; command and delay are fixed and the
	 * returned URI is ignored.
	 */
	private void insertMode(String title, long device) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("device_order", device);
		values.put("command", 2);
		values.put("delay", 500);
		resolver.insert(ModeColumns.CONTENT_URI, values);
	}

	/**
	 * The cursor is closed before returning; a null cursor from the provider would fail here with
	 * an exception rather than a count.
	 */
	private int count(Uri uri, String selection) {
		Cursor cursor = resolver.query(uri, null, selection, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	@Test
	public void rowsAreInsertedQueriedUpdatedAndDeleted() {
		long lamp = insertDevice(4, "Lamp");
		ContentValues status = new ContentValues();
		status.put("elestatus", 2);
		// An update selected by "_id=" on the table URI must report exactly one changed row.
		assertEquals(1, resolver.update(DeviceColumns.CONTENT_URI, status, "_id=" + lamp, null));
		Cursor cursor = resolver.query(ContentUris.withAppendedId(DeviceColumns.CONTENT_URI, lamp), null, null, null, null);
		cursor.moveToFirst();
		// Columns are read by position: index 5 must hold the status just set and index 6 the
		// description blob. A change to the table's column order breaks these indexes.
		assertEquals(2, cursor.getInt(5));
		assertEquals("Lamp", new String(cursor.getBlob(6)));
		cursor.close();

		ContentValues account = new ContentValues();
		account.put("description", "Home");
		account.put("addr", "127.0.0.1");
		account.put("port", 9000);
		Uri row = resolver.insert(AccountColumns.CONTENT_URI, account);
		assertEquals(1, count(AccountColumns.CONTENT_URI, "description='Home'"));
		// The row URI and a non-matching selection together yield nothing, so the provider applies
		// both the id and the selection.
		Cursor one = resolver.query(row, null, "description=?", new String[] {"Office"}, null);
		assertEquals(0, one.getCount());
		one.close();
		assertEquals(1, resolver.delete(row, null, null));
		assertEquals(0, count(AccountColumns.CONTENT_URI, null));

		assertEquals(1, resolver.delete(DeviceColumns.CONTENT_URI, "_id=" + lamp, null));
		assertEquals(0, count(DeviceColumns.CONTENT_URI, null));
	}

	@Test
	public void modeGroupJoinSelectsOneModeTitle() {
		long lamp = insertDevice(4, "Lamp");
		long curtain = insertDevice(2, "Curtain");
		insertMode("modecmd0", lamp);
		insertMode("modecmd0", curtain);
		insertMode("modecmd1", lamp);

		// On this URI the selection is a mode title, not an SQL clause. modecmd0 was given to both
		// the lamp and the curtain, which gives 2 rows. modecmd1 belongs only to the lamp, giving
		// 1, and modecmd2 was never inserted, giving 0.
		Cursor cursor = resolver.query(DeviceColumns.modeGroupUri, null, "modecmd0", null, null);
		assertEquals(2, cursor.getCount());
		cursor.close();
		assertEquals(1, count(DeviceColumns.modeGroupUri, "modecmd1"));
		assertEquals(0, count(DeviceColumns.modeGroupUri, "modecmd2"));
	}
}
