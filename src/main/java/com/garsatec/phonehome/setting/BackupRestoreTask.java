/*
 * Restores a backup off the main thread. All bytes except the last 956 go to
 * BackupFileUtil.restoreData, then finishRestore runs, the copy is wiped, and message 1 is sent to
 * BackupManager.handler for the completion toast.
 */
package com.garsatec.phonehome.setting;

import android.content.Context;

import com.garsatec.phonehome.common.BackupFileUtil;

final class BackupRestoreTask implements Runnable {
	private final byte[] data;
	private final Context context;

	BackupRestoreTask(byte[] data, Context context) {
		this.data = data;
		this.context = context;
	}

	@Override
	public void run() {
		// the last 956 bytes of a backup are not restored
		int size = data.length - 956;
		// For a 1000-byte file, bytes 0 to 43 are restored, which is 44 bytes.
		byte[] encryptedData = new byte[data.length - 956];
		System.arraycopy(data, 0, encryptedData, 0, size);
		BackupFileUtil.restoreData(context, encryptedData);
		BackupFileUtil.finishRestore(context);
		BackupFileUtil.wipeBytes(encryptedData);
		BackupManager.handler.sendMessage(BackupManager.handler.obtainMessage(1));
	}
}
