/*
 * Handles the buttons of the backup context dialog. The clicked view's Integer tag is the entry
 * position: recover restores that entry and delete removes it. The dialog is dismissed for any
 * click.
 */
package com.garsatec.phonehome.setting;

import android.view.View;

import com.garsatec.phonehome.R;

final class DataBackupClickListener implements View.OnClickListener {
	final DataBackup backup;

	DataBackupClickListener(DataBackup backup) {
		this.backup = backup;
	}

	public void onClick(View v) {
		int position = (Integer) (v.getTag());
		switch (v.getId()) {
		case R.id.recover:
			backup.restoreBackup(position);
			break;

		case R.id.delete:
			backup.deleteBackup(position);
			break;
		}
		backup.contextDialog.dismiss();
	}
}
