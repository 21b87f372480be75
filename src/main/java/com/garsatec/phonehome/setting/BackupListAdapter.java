/*
 * Feeds the backup list with one row per entry, each showing a backup's display name, time and
 * file size. Row views are inflated once and then reused through a BackupViewHolder kept in the
 * view tag. getCount and getItem read the list passed to the constructor, while getView reads
 * backup.backupEntries, so both lists must hold the same entries in the same order.
 */
package com.garsatec.phonehome.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.BackupFileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

final class BackupListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	final DataBackup backup;

	public BackupListAdapter(DataBackup backup, Context context, List data) {
		this.backup = backup;
		inflater = LayoutInflater.from(context);
		items = data;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		BackupViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.backup_list_item, null);
			holder = new BackupViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.backup_name);
			holder.timeView = (TextView) view.findViewById(R.id.backup_time);
			holder.sizeView = (TextView) view.findViewById(R.id.backup_size);
			view.setTag(holder);
		} else {
			holder = (BackupViewHolder) view.getTag();
		}

		// Each entry maps backup_file to a File and off_set to a Long of epoch milliseconds; a
		// missing off_set fails when it is unboxed.
		HashMap item = (HashMap) backup.backupEntries.get(position);
		File file = (File) item.get("backup_file");
		long time = (Long) item.get("off_set");
		String fileName = BackupFileUtil.formatName(file.getName());
		Date date = new Date(time);
		// The time is formatted in the device's default locale and time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String timeDesc = format.format(date);
		// The size is read from disk on every bind, and a missing file reports 0 bytes.
		String fileSizeDesc = BackupFileUtil.formatSize(file.length());

		holder.nameView.setText(fileName);
		holder.timeView.setText(timeDesc);
		holder.sizeView.setText(fileSizeDesc);
		return view;
	}
}
