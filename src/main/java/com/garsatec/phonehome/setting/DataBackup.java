/*
 * Lists the backup files in BackupManager.backupDir, sorted by BackupFileComparator on their
 * modified time. The user can create a new backup here or act on an existing one through a
 * long-press dialog. Each list entry is a map that holds the file under "backup_file" and its
 * modified time under "off_set". backupEntries is shared by the adapter, the dialog's click
 * listener and the create, restore and delete methods, so each change to it is followed by
 * notifyDataSetChanged. The dialog passes the row position to its listener through view tags.
 */
package com.garsatec.phonehome.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBackup extends ThemeActivity implements View.OnClickListener,
		View.OnCreateContextMenuListener {
	private TextView titleView;
	private TextView backButton;
	private TextView backupButton;

	private ListView backupList;
	Dialog contextDialog;
	BackupListAdapter backupAdapter;
	/**
	 * Raw list of maps built by addBackupEntry; its positions match the rows shown by
	 * backupAdapter.
	 */
	List backupEntries;

	private BackupFileComparator timeComparator;
	View.OnClickListener contextClickListener = new DataBackupClickListener(
			this);

	/**
	 * Returns an empty list when the path is not a directory. Subdirectories and files without the
	 * backup extension are skipped, and the result is not sorted.
	 */
	private static List listBackupFiles(File directory) {
		List files = new ArrayList();
		if (!directory.isDirectory()) {
			return files;
		}
		for (File file : directory.listFiles()) {
			if (file.isDirectory()) {
				continue;
			}
			if (file.getName().endsWith(".uooz")) {
				addBackupEntry(files, file);
			}
		}
		return files;
	}

	// Restores the backup file at the given list position.
	void restoreBackup(int position) {
		// The position comes from the tag set in onCreateContextMenu.
		BackupManager.restoreBackup(this,
				(File) ((Map) backupEntries.get(position)).get("backup_file"));
	}

	/**
	 * The modified time is stored boxed as a Long under "off_set", the key the comparator is built
	 * with in onCreate.
	 */
	private static void addBackupEntry(List files, File file) {
		long time = file.lastModified();
		Map map = new HashMap();
		map.put("off_set", time);
		map.put("backup_file", file);
		files.add(map);
	}

	// Deletes the backup file at the given list position and drops it from the list.
	void deleteBackup(int position) {
		// The entry leaves the list only when the file delete succeeds, so after a failed delete
		// the list and the disk still match.
		if (((File) ((Map) backupEntries.get(position)).get("backup_file")).delete()) {
			ToastUtil.showMessage(this, R.string.delete_success);
			backupEntries.remove(position);
			backupAdapter.notifyDataSetChanged();
		} else {
			ToastUtil.showMessage(this, R.string.delete_fault);
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.backup_button:
			File file = BackupManager.createBackupFile(this);
			// A null file means creation failed, and the list is left unchanged.
			if(file == null){
				ToastUtil.showText(this, getResources().getString(
						R.string.create_backup_file_fault));
			}else{
				addBackupEntry(backupEntries, file);
				// The new file is appended and the whole list is re-sorted, so the entry lands
				// where its time puts it rather than at the end.
				Collections.sort(backupEntries, timeComparator);
				backupAdapter.notifyDataSetChanged();

				ToastUtil.showMessage(this, R.string.backup_success);
			}
			break;

		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.data_backup);
		backButton = (TextView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		backupButton = (TextView) findViewById(R.id.backup_button);

		titleView.setText(R.string.backup);
		backButton.setOnClickListener(this);
		backupButton.setOnClickListener(this);
		
		
		backupEntries = listBackupFiles(new File(
				BackupManager.backupDir));
		// The comparator is keyed on "off_set", matching addBackupEntry.
		timeComparator = new BackupFileComparator(this, "off_set");
		
		Collections.sort(backupEntries, timeComparator);
		backupList = (ListView) findViewById(R.id.backup_list);
		backupAdapter = new BackupListAdapter(this, this, backupEntries);
		backupList.setAdapter(backupAdapter);
		// A long press on a row calls onCreateContextMenu, which shows the custom dialog instead
		// of menu items.
		registerForContextMenu(backupList);
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The pressed row's position is tagged onto all three options, so the shared listener
		// knows which entry to act on.
		int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		contextDialog = new Dialog(this, R.style.imageZoomDialog);
		contextDialog.setContentView(R.layout.backup_manage);
		contextDialog.setCanceledOnTouchOutside(true);
		TextView restoreOption = (TextView) contextDialog
				.findViewById(R.id.recover);
		TextView renameOption = (TextView) contextDialog
				.findViewById(R.id.rename);
		TextView deleteOption = (TextView) contextDialog
				.findViewById(R.id.delete);
		restoreOption.setOnClickListener(contextClickListener);
		renameOption.setOnClickListener(contextClickListener);
		deleteOption.setOnClickListener(contextClickListener);
		restoreOption.setTag(Integer.valueOf(position));
		renameOption.setTag(Integer.valueOf(position));
		deleteOption.setTag(Integer.valueOf(position));
		contextDialog.show();
	}

}
