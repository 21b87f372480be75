/*
 * Reloads backup data into its task's activity; LoadDevicesTask schedules it on the control
 * executor when backup data exists.
 */
package com.garsatec.phonehome;

import com.garsatec.phonehome.common.BackupFileUtil;

final class LoadDevicesRunnable implements Runnable {
    final LoadDevicesTask task;

    LoadDevicesRunnable(final LoadDevicesTask aTask) {
        task = aTask;
    }

    @Override
    public void run() {
        BackupFileUtil.reload(task.activity);
    }
}
