/*
 * Holds a backup row's three text views so that BackupListAdapter looks them up only once per
 * inflated view.
 */
package com.garsatec.phonehome.setting;

import android.widget.TextView;

final class BackupViewHolder {
	final BackupListAdapter adapter;
	TextView nameView;
	TextView timeView;
	TextView sizeView;

	BackupViewHolder(BackupListAdapter adapter) {
		this.adapter = adapter;
	}
}
