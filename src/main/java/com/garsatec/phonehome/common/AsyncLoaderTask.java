/*
 * Runs one load or upload step off the UI thread under a progress dialog, then routes the result
 * by code. The mode chosen at construction picks both the dialog text and the work. Modes 53, 56,
 * 54 and 42 only query or reset backup flags. Any other mode fetches the device ID, the electric
 * file and the mode file from AppConfig.host and AppConfig.port. doInBackground packs its outcome
 * into a LoadResult code, and onPostExecute maps that code to the list screen, to a toast with a
 * return to login, or to closing the dialog.
 */
package com.garsatec.phonehome.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.garsatec.phonehome.R;
import com.touchhome.net.SmartSocket;
import com.garsatec.phonehome.ListStyleActivity;
import com.garsatec.phonehome.LoginActivity;
import com.garsatec.phonehome.category.ControlCallback;
import com.garsatec.phonehome.config.AppConfig;

/**
 * 异步加载数据的任务方法
 * 
 * @Title: AsyncLoaderTask.java
 * @Package com.garsatec.phonehome.common
 * @Description: 继承android.os.AsyncTask并重写相应的任务回调方法
 * 
 */
public final class AsyncLoaderTask extends AsyncTask {

	/** 父类窗口 */
	Activity                                activity     = null;

	/** 进度条显示 */
	private ProgressDialog                  progressDialog = null;

	/**
	 * 模式不同，调取的方法不同
	 */
	int                                     mode         = 52;

	private ControlCallback categoryCallback;

	public AsyncLoaderTask(final Activity activity, final int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	/**
	 * 在模式52下重新打开登录界面
	 */
	private void openLogin() {
		// Only mode 52 goes back to the login screen; in other modes the error toast is all the
		// user sees.
		if (this.activity != null && this.mode == 52) {
			final Intent intent = new Intent(this.activity, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.activity.startActivity(intent);
		}
	}

	private void showToast(final int resId) {
		ToastUtil.showToast(this.activity, resId);
	}

	@Override
	protected Object doInBackground(final Object... params) {
		Log.d("AsyncLoader---", "doInBackground() callbacks");

		// 最终的运行结果
		final LoadResult result = new LoadResult();
		// Publishing at once makes onProgressUpdate build the dialog on the UI thread before any
		// network work; onPostExecute later relies on that dialog existing.
		publishProgress(new Void[0]);
		final byte ip[] = AppConfig.host.getBytes();
		final int port = AppConfig.port;

		// Mode 53: status 1 gives code 23, which closes the dialog quietly; any other status gives
		// 18, which shows the socket error.
		if (mode == 53) {
			if (BackupFileUtil.getStatus(activity) != 1) {
				result.setCode(18);
			} else {
				result.setCode(23);
			}
		} else if (mode == 56) {
			// Mode 56 calls getStatus but decides on the auto flag alone: 0 gives 23 and any other
			// value gives 18.
			BackupFileUtil.getStatus(activity);
			if (BackupFileUtil.getAutoFlag(activity) != 0) {
				result.setCode(18);
			} else {
				result.setCode(23);
			}
		} else if (mode == 54) {
			// Modes 54 and 42 always end with codes 24 and 25, whatever the flag calls return.
			BackupFileUtil.getAutoFlag(activity);
			result.setCode(24);
		} else if (mode == 42) {
			BackupFileUtil.resetAutoFlag(activity);
			result.setCode(25);
		} 
		else {
			// Default path, which includes modes 52 and 55: the device ID is fetched first and
			// kept in AppConfig.macBytes.
			AppConfig.macBytes = SmartSocket.GetSystemDevID(ip, port, ByteUtils.currentTimeStampBytes());

			DebugLog.logBytes(AppConfig.macBytes, "AsyncLoader---Constant.DEVICE_ID_BASE_VALUE");

			// 获取文件数据
			final byte content[] = SmartSocket.GetElectricFile(ip, port);

			// 保存文件数据，成功后才继续获取模式数据文件
			boolean hasBackup = false;
			// A null file or a failed save leaves the code unset here, and the check below then
			// sets 18. A saved file gives 22 in mode 55 and 17 otherwise.
			if (content != null) {

				hasBackup = BackupFileUtil.saveData(this.activity, content);
				if (hasBackup) {
					if (mode == 55) {
						result.setCode(22);
					} else {
						result.setCode(17);
					}
				}
			}
			if (content != null && hasBackup) {
				final byte[] modeContent = SmartSocket.GetElectricModeFile(ip, port);
				// The mode file is fetched on this background thread and handed to a new thread;
				// the result is returned without waiting for that thread.
				new Thread(new ModeFileRunnable(this, modeContent)).start();
			} else {
				result.setCode(18);
			}
		}
		return result;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		Log.d("AsyncLoader---", "onCancelled() callbacks");
	}

	@Override
	protected void onPostExecute(final Object o) {
		final LoadResult result = (LoadResult) o;

		Log.d("AsyncLoader---", "onPostExecute() callbacks");
		final Intent intent = new Intent();
		// 17 opens the list screen. 18, 20 and 21 toast and then reopen login (mode 52 only). 22
		// to 25 just close the dialog and return. Any other code toasts a server error.
		switch (result.getCode()) {
			case 17:
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.setClass(this.activity, ListStyleActivity.class);
				this.activity.startActivity(intent);
			break;

			case 18:
				this.showToast(R.string.toast_socket_error);
				this.openLogin();
			break;
			case 20:
				this.showToast(R.string.toast_server_error);
				this.openLogin();
			break;
			case 21:
				this.showToast(R.string.toast_user_error);
				this.openLogin();
			break;
			case 22:
				this.progressDialog.cancel();
			return;
			case 23:
				this.progressDialog.cancel();
			return;
			case 24:
				this.progressDialog.cancel();
			return;
			case 25:
				this.progressDialog.dismiss();
			return;
			default:
				this.showToast(R.string.toast_server_error);
		}
		// Reached after codes 17, 18, 20, 21 and default. For example, code 17 in mode 52 starts
		// the list screen and then finishes this activity.
		this.progressDialog.cancel();
		if (this.mode == 55) {
			this.showToast(R.string.toast_update_view_fail);
			ListStyleActivity.loadFinished = true;
		} else if (this.mode == 52) {
			this.activity.finish();
		} else {
			this.showToast(R.string.toast_upload_fail);
		}
	}

	@Override
	protected void onProgressUpdate(final Object... values) {
		Log.d("AsyncLoader---", "onProgressUpdate() callbacks");
		String msg = "";
		// Dialog text by mode: 55 means update, 53 and 56 mean device-data upload, 54 means
		// mode-data upload, and anything else means device-data load.
		if (this.mode == 55) {
			msg = this.activity.getString(R.string.progress_update);
		} else if (this.mode == 53 || this.mode == 56) {
			msg = this.activity.getString(R.string.progress_upload_device_data);
		} else if (this.mode == 54) {

			msg = this.activity.getString(R.string.progress_upload_mode_data);
		} else {
			msg = this.activity.getString(R.string.progress_load_device_data);
		}

		this.progressDialog = ProgressDialog.show(this.activity, "", msg);

		// Lets the Back key on the dialog cancel this task.
		this.progressDialog.setOnKeyListener(new CancelKeyListener(AsyncLoaderTask.this));
	}
}
