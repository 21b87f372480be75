/*
 * Drives the DataBackup screen against real files in BackupManager.backupDir and the device table.
 * A press of the backup button makes a backup, and the list shows backups newest first. A row's
 * long-press dialog restores or deletes its backup. A truncated file must fail to restore, and an
 * empty device table must yield no backup. The folder is shared by all tests, so it is emptied
 * before each one.
 */
package com.garsatec.phonehome.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.BackupFileUtil;
import com.garsatec.phonehome.db.DeviceColumns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataBackupTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = context.getContentResolver();
	private final File folder = new File(BackupManager.backupDir);

	@Before
	public void emptyBackupFolder() {
		// listFiles gives null when the folder does not exist, which the loop condition covers.
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
	}

	/**
	 * Only the last id byte differs between devices; coordinates and factory type are filled so
	 * the row is complete for a backup.
	 */
	private void addDevice(String name, int id) {
		ContentValues values = new ContentValues();
		values.put("eletype", 4);
		values.put("eleid", new byte[] {1, 2, (byte) id});
		values.put("elex", new byte[] {0, 0});
		values.put("eley", new byte[] {0, 0});
		values.put("elestatus", 0);
		values.put("elefactorytype", 0);
		values.put("eledescription", name.getBytes());
		values.put("elemodel", 0);
		resolver.insert(DeviceColumns.CONTENT_URI, values);
	}

	/**
	 * Names in _id order, each trimmed and followed by ';', for example "Hall light;Fan;"; column
	 * 6 holds the description blob.
	 */
	private String deviceNames() {
		Cursor cursor = resolver.query(DeviceColumns.CONTENT_URI, null, null, null, "_id");
		StringBuilder names = new StringBuilder();
		while (cursor.moveToNext()) {
			names.append(new String(cursor.getBlob(6)).trim()).append(';');
		}
		cursor.close();
		return names.toString();
	}

	/**
	 * Reads from a laid-out child, so callers idle the main looper first to let the list build its
	 * rows.
	 */
	private static String row(ListView list, int position, int id) {
		return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
	}

	/** Long-presses the list row and clicks the option of the dialog that opens. */
	private static void choose(ListView list, int position, int option) {
		// A long press is emulated by asking for the row's context menu; the option is then found
		// in the latest dialog. Idling afterwards runs work the click posted.
		list.showContextMenuForChild(list.getChildAt(position));
		ShadowDialog.getLatestDialog().findViewById(option).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Restore finishes asynchronously, so this polls up to 500 times at 10 ms, idling the looper
	 * each time. The final assert reports the last toast if the wanted one never came.
	 */
	private static void awaitToast(String text) throws InterruptedException {
		for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backupIsCreatedListedRestoredAndDeleted() throws Exception {
		addDevice("Hall light", 1);
		addDevice("Fan", 2);
		BackupFileUtil.getStatus(context);
		// The seed bytes before any backup; a restore must bring back exactly these.
		byte[] savedFile = BackupFileUtil.loadSeed(context);
		// an older backup already in the folder
		File old = BackupManager.createBackupFile(context);
		File older = new File(folder, "backup_20200101_080000.uooz");
		assertTrue(old.renameTo(older) && older.setLastModified(1577865600000L));

		DataBackup screen = Robolectric.buildActivity(DataBackup.class).setup().get();
		screen.findViewById(R.id.backup_button).performClick();
		assertEquals("Backup created", ShadowToast.getTextOfLatestToast());
		ListView list = (ListView) screen.findViewById(R.id.backup_list);
		ShadowLooper.idleMainLooper();
		// The new backup and the renamed older one.
		assertEquals(2, list.getChildCount());
		assertTrue(row(list, 0, R.id.backup_name).startsWith("backup_2"));
		// Names are listed without their file extension.
		assertFalse(row(list, 0, R.id.backup_name).endsWith(".uooz"));
		assertEquals("backup_20200101_080000", row(list, 1, R.id.backup_name));
		assertTrue(row(list, 0, R.id.backup_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals((savedFile.length + 956) + " B", row(list, 0, R.id.backup_size));

		// the device list changes, then the newest backup brings it back
		resolver.delete(DeviceColumns.CONTENT_URI, "_id=1", null);
		BackupFileUtil.getStatus(context);
		assertEquals("Fan;", deviceNames());
		// Row 0 is the backup just made, which still holds both devices.
		choose(list, 0, R.id.recover);
		awaitToast("Backup restored");
		assertEquals("Hall light;Fan;", deviceNames());
		assertArrayEquals(savedFile, BackupFileUtil.loadSeed(context));

		// Deleting is synchronous: the toast is already shown, the file is gone and the adapter
		// holds one row.
		choose(list, 1, R.id.delete);
		assertEquals("Backup deleted", ShadowToast.getTextOfLatestToast());
		assertFalse(older.exists());
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void aTruncatedBackupIsReportedAndNotRestored() throws Exception {
		addDevice("Fan", 2);
		assertTrue(folder.mkdirs() || folder.isDirectory());
		// 100 zero bytes under a backup's file name: far too short to be a valid backup.
		java.nio.file.Files.write(new File(folder, "backup_20200101_080000.uooz").toPath(), new byte[100]);
		DataBackup screen = Robolectric.buildActivity(DataBackup.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.backup_list);
		ShadowLooper.idleMainLooper();
		choose(list, 0, R.id.recover);
		// The failure text comes from resources, and the device table must be left as it was.
		awaitToast(screen.getString(R.string.restore_failure));
		assertEquals("Fan;", deviceNames());
	}

	@Test
	public void withoutDeviceDataNoBackupIsMade() {
		DataBackup screen = Robolectric.buildActivity(DataBackup.class).setup().get();
		screen.findViewById(R.id.backup_button).performClick();
		assertEquals("Could not create a backup: no device data yet", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) screen.findViewById(R.id.backup_list)).getAdapter().getCount());
		// The folder may be absent altogether, and if it exists it must be empty.
		assertFalse(folder.exists() && folder.list().length > 0);
	}
}
