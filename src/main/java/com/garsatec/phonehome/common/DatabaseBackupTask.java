/*
 * Copies the app database controlpanel.db to or from a file of the same name in the app's files
 * directory, in the background. Mode 64 backs up and also saves AppConfig.deviceCount in
 * preferences; mode 65 restores the file and reads that count back. onPreExecute shows a progress
 * dialog, doInBackground returns the message text, and onPostExecute closes the dialog and toasts
 * that text. Other modes copy nothing and toast an empty string.
 */
package com.garsatec.phonehome.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * @Title: DatabaseBackupTask.java
 * @Package com.garsatec.phonehome.common
 * @Description: 备份数据库或恢复数据库的异步任务
 * 
 */
public final class DatabaseBackupTask extends AsyncTask {

	private Context         context;
	private ProgressDialog  progressDialog;

	private int 			mode = 0;

	public DatabaseBackupTask(Context context, int mode) {
		this.context = context;
		this.mode = mode;
	}

	/**
	 * 备份数据库或还原数据库
	 * 
	 * @return
	 */
	private String backupOrRestore() {
		String result;
		switch (mode) {
			case 64:
				try {
					final File databasePath = context.getDatabasePath("controlpanel.db");
					final File backupFile = new File(context.getFilesDir(), "controlpanel.db");
					// createNewFile only creates the file if it is absent; copyFile's
					// FileOutputStream also truncates any existing content before writing.
					backupFile.createNewFile();
					copyFile(databasePath, backupFile);
					// Saving the count together with the backup lets a restore bring it back along
					// with the data.
					PreferencesHelper.saveInt(context, "number_device_backup", AppConfig.deviceCount);
					result = context.getString(R.string.toast_backup_ok);
				} catch (IOException e) {
					result = context.getString(R.string.toast_backup_fail);
				}
				break;

			case 65:
				try {
					final File databasePath = context.getDatabasePath("controlpanel.db");
					final File backupFile = new File(context.getFilesDir(), "controlpanel.db");
					databasePath.createNewFile();
					copyFile(backupFile, databasePath);
					// If no count was ever backed up, -1 is stored.
					AppConfig.deviceCount = PreferencesHelper.getInt(context, "number_device_backup", -1);
					// The refresh broadcast is sent only when the status is 1 and the auto flag is
					// 0; a finished copy shows the restored message either way.
					if (BackupFileUtil.getStatus(context) == 1 && BackupFileUtil.getAutoFlag(context) == 0) {
						final Intent intent = new Intent("cn.com.uooz.refresh.auto");
						context.sendBroadcast(intent);
					}
					result = context.getString(R.string.toast_restore_ok);
				} catch (IOException e) {
					result = context.getString(R.string.toast_restore_fail);
				}
				break;

			default:
				result = "";
				break;
		}
		return result;
	}

	/**
	 * 复制文件内容
	 * 
	 * @param source
	 * @param target
	 * @throws IOException
	 */
	private static void copyFile(File source, File target) throws IOException {
		// The source channel is opened before the try, so if opening it fails nothing needs
		// closing. Once it is open, the finally block closes both channels even when the target
		// fails to open.
		FileChannel sourceChannel = new FileInputStream(source).getChannel();
		FileChannel targetChannel = null;
		try {
			targetChannel = new FileOutputStream(target).getChannel();
			sourceChannel.transferTo(0L, sourceChannel.size(), targetChannel);
		} finally {
			if (sourceChannel != null) {
				sourceChannel.close();
			}
			if (targetChannel != null) {
				targetChannel.close();
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return backupOrRestore();
	}

	@Override
	protected void onPostExecute(Object result) {
		// progressDialog is always set here, because onPreExecute creates it before doInBackground
		// runs.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The String returned by backupOrRestore becomes the toast text.
		ToastUtil.showToast(context, (String) result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		String dialogMessage = "";
		switch (mode) {
			case 64:
				dialogMessage = context.getString(R.string.prog_backup_msg);
				break;
			case 65:
				dialogMessage = context.getString(R.string.prog_restore_msg);
				break;
		}
		progressDialog.setMessage(dialogMessage);
		progressDialog.show();
	}
}
