/*
 * Loads the device list in the background and shows it in the activity's grid. Before the query it
 * turns off the floating launcher, clears AppState.enabled and prepares backup handling; if the
 * first parameter is 1, it also fetches data from the configured host into ScratchBuffer. It then
 * blocks on the AppState monitor until other code sets enabled and notifies, schedules a backup
 * reload when backup data exists, and queries the devices whose elemodel is 0. On the UI thread a
 * progress dialog covers the work, and the result cursor either creates the adapter or replaces
 * its cursor.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.touchhome.net.SmartSocket;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.ui.FloatLauncher;
import com.garsatec.phonehome.config.ScratchBuffer;
import com.garsatec.phonehome.common.AppState;
import com.garsatec.phonehome.common.BackupFileUtil;
import com.garsatec.phonehome.common.DialogUtil;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.view.DeviceCursorAdapter;

/**
 * 加载设备详细。
 */
final class LoadDevicesTask extends AsyncTask<Integer, Object, Cursor> {
    final ListStyleActivity activity;
    /** 显示的进度条信息。 */
    private Dialog progressDialog;
    /**
     * 加载设备详细。
     */
    LoadDevicesTask(final ListStyleActivity anActivity) {
        activity = anActivity;
    }

    /**
     * 加载设备详细
     */
    private Cursor loadDevices (final Integer... params) {
        FloatLauncher.setFloatingEnabled(activity, false);
        // Cleared before the wait, so the loop below blocks until the new data is marked ready
        // rather than passing on a flag left from an earlier load.
        AppState.enabled = false;
        BackupFileUtil.prepare(activity);
        // A null first parameter skips the fetch; params must hold at least one element, or this
        // index throws.
        if (params[0] != null) {
                if (1 == params[0]) {
                    ScratchBuffer.data = SmartSocket.GetElectricFile(AppConfig.host.getBytes(), AppConfig.port);
                }
        }
        Log.d("database", "prepare to resolve the data :   " + AppState.enabled);
        final AppState appState = AppState.getInstance();
        // 等待数据准备就绪
        synchronized (appState) {
            // The flag is checked again after each wake-up, so a spurious wake-up returns to
            // waiting; an interrupt is only printed and never ends the wait.
            while (!AppState.enabled) {
                try {
                    appState.wait();
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.d("database", "begin to resolve the data :   " + AppState.enabled);
        if (BackupFileUtil.exists(activity, ScratchBuffer.data)) {
            ControlSender.getExecutor().execute(new LoadDevicesRunnable(this));
        }
        final String whereClause = "elemodel=?";
        final ContentResolver contentResolver = activity.getContentResolver();
        final String[] args = {"0"};
        // A null projection returns all columns; onPostExecute hands this cursor to the adapter.
        return contentResolver.query(DeviceColumns.CONTENT_URI, null, whereClause, args, null);
    }

    @Override
    protected Cursor doInBackground(final Integer... params) {
        return loadDevices(params);
    }

    @Override
    protected void onPostExecute(final Cursor result) {
        super.onPostExecute(result);
        // Only the first load creates the adapter; later loads call changeCursor, which closes the
        // previous cursor and swaps in the new one.
        if (activity.deviceAdapter == null) {
            activity.deviceAdapter = new DeviceCursorAdapter(this.activity, result);
            activity.deviceGrid.setAdapter(this.activity.deviceAdapter);
        } else {
            activity.deviceAdapter.changeCursor(result);
        }
        this.activity.titleView.setText(AppConfig.zoneName);
        // Set in onPreExecute, which always runs before this on the UI thread.
        progressDialog.dismiss();
        // Logs the milliseconds elapsed since the activity's startTime.
        Log.d("resolve the device and mode spend :", "resolve the device and mode spend :"
                + (System.currentTimeMillis() - this.activity.startTime));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = DialogUtil.showMessageDialog(this.activity, R.string.data_loading);
    }
}
