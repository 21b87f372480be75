/*
 * Keeps a file of 24-byte device records for the controller whose id is in AppConfig.macBytes, and
 * moves it to and from the devices table. saveData merges a newly received file with the saved
 * one. reload and finishRestore turn the file into rows, and getStatus writes rows back into the
 * file. Every write of the file goes through writeDeviceFile, which records success or failure in
 * the auto_flag preference that getAutoFlag reads. The backup helpers hand out the file as a seed
 * with random salt and iv bytes; restoreData followed by finishRestore puts a backup's seed back.
 */
package com.garsatec.phonehome.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.config.ScratchBuffer;
import com.garsatec.phonehome.db.DeviceColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The saved device file of the controller logged in to, and its rows in the devices table.
 * The file is one 24-byte record a device, as the controller sends it:
 * [eletype][eleid: 3][elex: 2][eley: 2][elestatus][elefactorytype][eledescription: 14].
 */
public final class BackupFileUtil {
	/**
	 * Every offset below is relative to a record's start; a trailing part shorter than this is
	 * never read or written as a record.
	 */
	private static final int RECORD_SIZE = 24;

	/** The saved file belongs to the controller whose id AppConfig.macBytes holds. */
	private static File deviceFile(final Context context) {
		// The file is named by the controller id in upper-case hex, so each controller has its own
		// file, and AppConfig.macBytes must be set (a login does it) before any call here.
		return new File(context.getFilesDir(), "electric_" + ByteUtils.bytesToDisplayString(AppConfig.macBytes) + ".dat");
	}

	/**
	 * Saves the controller's device file; devices saved before that the controller does not
	 * know (added here) are kept after its own.
	 */
	public static boolean saveData(final Context context, final byte[] content) {
		final ByteArrayOutputStream merged = new ByteArrayOutputStream();
		// Drops a trailing partial record: 50 bytes of content give 48 written, two records.
		merged.write(content, 0, content.length - content.length % RECORD_SIZE);
		final byte[] saved = readBytes(deviceFile(context));
		// Old records whose id also appears in the new content are dropped, so the controller's
		// version wins; when there is no saved file, saved is null and only content is written.
		for (int at = 0; saved != null && at + RECORD_SIZE <= saved.length; at += RECORD_SIZE) {
			if (indexOfId(content, saved, at) < 0) {
				merged.write(saved, at, RECORD_SIZE);
			}
		}
		return writeDeviceFile(context, merged.toByteArray());
	}

	/**
	 * Returns the offset in file of the first whole record whose three id bytes (offsets 1 to 3)
	 * match the record at recordAt, or -1 when none does.
	 */
	private static int indexOfId(final byte[] file, final byte[] record, final int recordAt) {
		for (int at = 0; at + RECORD_SIZE <= file.length; at += RECORD_SIZE) {
			if (file[at + 1] == record[recordAt + 1] && file[at + 2] == record[recordAt + 2]
					&& file[at + 3] == record[recordAt + 3]) {
				return at;
			}
		}
		return -1;
	}

	/** Empties the devices and mode tables; the database sets AppState.enabled when done. */
	public static void prepare(final Context context) {
		context.sendBroadcast(new Intent("cn.com.uooz.rebuild.table"));
	}

	/**
	 * True when there is a device file to load; data, the controller's newest file, is saved
	 * first when given, and taken from ScratchBuffer so that a later load does not save it again.
	 */
	public static boolean exists(final Context context, final byte[] data) {
		// Clearing ScratchBuffer.data before saving makes the data count once; the result is then
		// whether the merged file was written, not whether it existed before.
		if (data != null) {
			ScratchBuffer.data = null;
			return saveData(context, data);
		}
		return deviceFile(context).exists();
	}

	/** Turns the saved device file into devices rows. */
	public static void reload(final Context context) {
		final byte[] file = readBytes(deviceFile(context));
		if (file == null) {
			return;
		}
		// A trailing partial record is ignored: a 50-byte file gives two rows.
		final ContentValues[] rows = new ContentValues[file.length / RECORD_SIZE];
		for (int i = 0; i < rows.length; i++) {
			final int at = i * RECORD_SIZE;
			final ContentValues row = new ContentValues();
			row.put("eletype", file[at]);
			row.put("eleid", Arrays.copyOfRange(file, at + 1, at + 4));
			row.put("elex", Arrays.copyOfRange(file, at + 4, at + 6));
			row.put("eley", Arrays.copyOfRange(file, at + 6, at + 8));
			row.put("elestatus", file[at + 8]);
			row.put("elefactorytype", file[at + 9]);
			row.put("eledescription", Arrays.copyOfRange(file, at + 10, at + 24));
			// elemodel is not in the file, so every reloaded row gets 0.
			row.put("elemodel", 0);
			rows[i] = row;
		}
		// Rows are added, not replaced; finishRestore empties the table first for that reason.
		context.getContentResolver().bulkInsert(DeviceColumns.CONTENT_URI, rows);
	}

	/** Writes the devices rows into the saved device file: 1 when it is written. */
	public static int getStatus(final Context context) {
		// Columns are read by position (1 to 7), so the table's column order must match these
		// indexes; factory type comes from column 7 and description from column 6.
		final Cursor cursor = context.getContentResolver().query(DeviceColumns.CONTENT_URI, null, null, null, null);
		// Each row fills one record; a row whose blob is missing leaves that field zero.
		final byte[] file = new byte[cursor.getCount() * RECORD_SIZE];
		for (int at = 0; cursor.moveToNext(); at += RECORD_SIZE) {
			file[at] = (byte) cursor.getInt(1);
			copyBlob(cursor.getBlob(2), file, at + 1, 3);
			copyBlob(cursor.getBlob(3), file, at + 4, 2);
			copyBlob(cursor.getBlob(4), file, at + 6, 2);
			file[at + 8] = (byte) cursor.getInt(5);
			file[at + 9] = (byte) cursor.getInt(7);
			copyBlob(cursor.getBlob(6), file, at + 10, 14);
		}
		cursor.close();
		return writeDeviceFile(context, file) ? 1 : 0;
	}

	/**
	 * Copies at most size bytes, so a longer blob is cut and a shorter one leaves the rest of the
	 * field zero; a null blob copies nothing.
	 */
	private static void copyBlob(final byte[] blob, final byte[] file, final int at, final int size) {
		if (blob != null) {
			System.arraycopy(blob, 0, file, at, Math.min(blob.length, size));
		}
	}

	/** Writes the saved device file; the auto flag records whether that failed. */
	private static boolean writeDeviceFile(final Context context, final byte[] file) {
		final boolean written = writeBytes(file, deviceFile(context));
		// Stores 1 after a failed write and 0 after a good one, so the flag always reflects the
		// last write of the file.
		PreferencesHelper.saveInt(context, "auto_flag", written ? 0 : 1);
		return written;
	}

	/** 0 when the saved device file holds the last changes, 1 when writing it failed. */
	public static int getAutoFlag(final Context context) {
		return PreferencesHelper.getInt(context, "auto_flag", 0);
	}

	public static void resetAutoFlag(final Context context) {
		PreferencesHelper.saveInt(context, "auto_flag", 0);
	}

	/** The file's bytes, or null when it cannot be read. */
	public static byte[] readBytes(final File file) {
		try (FileInputStream in = new FileInputStream(file)) {
			// The buffer is sized once from the file length; a missing file throws
			// FileNotFoundException, which gives null.
			final byte[] bytes = new byte[(int) file.length()];
			int read = 0;
			while (read < bytes.length) {
				final int n = in.read(bytes, read, bytes.length - read);
				// The stream ended before the expected length, as when the file shrank while being
				// read.
				if (n < 0) {
					return null;
				}
				read += n;
			}
			return bytes;
		} catch (final IOException e) {
			return null;
		}
	}

	/** Writes the bytes to the file, making its folder; false when that fails. */
	public static boolean writeBytes(final byte[] data, final File file) {
		// The result of mkdirs is ignored; if the folder cannot be made, opening the stream fails
		// and false is returned.
		file.getParentFile().mkdirs();
		// The file is replaced, not appended to.
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
			return true;
		} catch (final IOException e) {
			return false;
		}
	}

	// Backup files (setting/BackupManager, BackupRestoreTask)
	// A backup file is seed || salt || iv: the seed is the saved device file; salt and iv are
	// random bytes, 956 in all, that end it, since the restore reads all but its last 956 bytes.
	private static final java.security.SecureRandom random = new java.security.SecureRandom();

	/** The saved device file to back up, or null when there is none. */
	public static byte[] loadSeed(final Context context) {
		return readBytes(deviceFile(context));
	}

	/**
	 * Fresh random bytes on every call; the context is not used.
	 */
	public static byte[] loadSalt(final Context context) {
		return randomBytes(940);
	}

	/**
	 * Sixteen fresh random bytes per call; the context is not used.
	 */
	public static byte[] loadIv(final Context context) {
		return randomBytes(16);
	}

	private static byte[] randomBytes(final int size) {
		final byte[] bytes = new byte[size];
		random.nextBytes(bytes);
		return bytes;
	}

	public static File buildPath(final String folder, final String name) {
		return new File(folder, name);
	}

	/** Puts a backup's seed back as the saved device file. */
	public static void restoreData(final Context context, final byte[] seed) {
		// The write result is not returned, and finishRestore must follow to rebuild the rows.
		writeBytes(seed, deviceFile(context));
	}

	/** Makes the devices rows those of the restored device file. */
	public static void finishRestore(final Context context) {
		// The table is emptied first because reload only inserts; without this step the restored
		// devices would be added to the old ones.
		context.getContentResolver().delete(DeviceColumns.CONTENT_URI, null, null);
		reload(context);
	}

	/**
	 * Overwrites every byte with zero in place, so the caller's own array is changed.
	 */
	public static void wipeBytes(final byte[] bytes) {
		Arrays.fill(bytes, (byte) 0);
	}

	/** A backup file's name without its ending. */
	public static String formatName(final String name) {
		// Because dot must be above 0, a name that only starts with a dot stays whole: "home.bak"
		// gives "home", and ".bak" stays ".bak".
		final int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	/** A file size in bytes, KB or MB. */
	public static String formatSize(final long size) {
		// Units step by 1024: 1023 gives "1023 B", 1536 gives "1.5 KB", and 3145728 gives "3.0
		// MB"; Locale.US keeps the point as the decimal mark.
		if (size < 1024) {
			return size + " B";
		}
		if (size < 1024 * 1024) {
			return String.format(java.util.Locale.US, "%.1f KB", size / 1024f);
		}
		return String.format(java.util.Locale.US, "%.1f MB", size / (1024f * 1024f));
	}
}
