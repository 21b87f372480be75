/*
 * Writes and restores backup files under backupDir. createBackupFile joins the stored seed, salt
 * and iv into one byte array and writes it to a timestamped file. restoreBackup reads a file,
 * checks its length and hands the bytes to a BackupRestoreTask on a new thread. Each call stores
 * its context in the static field that BackupToastHandler later uses for its toast, so the toast
 * uses the context of the latest caller.
 */
package com.garsatec.phonehome.setting;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.BackupFileUtil;
import com.garsatec.phonehome.common.ByteUtils;
import com.garsatec.phonehome.common.ToastUtil;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

public final class BackupManager {
	static Context context;
	public static final String backupDir = Environment.getExternalStorageDirectory() + "/uooz/backup";
	/**
	 * The handler is created when the class initializes, so it runs on the looper of the thread
	 * that first uses BackupManager.
	 */
	static Handler handler = new BackupToastHandler();

	public static File createBackupFile(Context context) {
		BackupManager.context = context;
		
		File backupFile = null;
		byte[] seed = BackupFileUtil.loadSeed(context);
		// Without a stored seed, nothing is written and null is returned.
		if(seed != null) {
			byte[] salt = BackupFileUtil.loadSalt(context);
			byte[] iv = BackupFileUtil.loadIv(context);
			
			byte[] data = ByteUtils.concatBytes(seed, salt);
			data = ByteUtils.concatBytes(data, iv);
			
			Date date = new Date(System.currentTimeMillis());
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String fileName = format.format(date);
			// The file name is backupPrefix, an underscore and a yyyyMMdd_HHmmss timestamp,
			// followed by the extension.
			fileName = AppConfig.backupPrefix + "_" + fileName + ".uooz";
			backupFile = BackupFileUtil.buildPath(backupDir, fileName);

			// A failed write returns null, just as a missing seed does.
			if (!BackupFileUtil.writeBytes(data, backupFile)) {
				backupFile = null;
			}
		}
		return backupFile;
	}

	public static boolean restoreBackup(Context context, File backupFile) {
		BackupManager.context = context;
		
		byte[] data = BackupFileUtil.readBytes(backupFile);
		
		// A backup ends with 956 bytes that are not restored, so a shorter file is no backup.
		boolean readable = data != null && data.length >= 956;
		if (!readable) {
			ToastUtil.showToast(context, R.string.restore_failure);
		} else {
			Thread task = new Thread(new BackupRestoreTask(data, context));
			task.start();
		}
		// A true result means only that the restore was started; it finishes later on the
		// background thread.
		return readable;
	}
}
