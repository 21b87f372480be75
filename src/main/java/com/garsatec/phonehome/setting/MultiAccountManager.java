/*
 * Lists the stored accounts from the AccountColumns content provider and lets the user toggle an
 * edit mode or add a new account. onResume queries again on every return, so accounts saved by
 * ZoneSettings show up. It creates the adapter the first time and swaps in the new cursor after
 * that. editMode is flipped by the title-right button, and the list is redrawn after each flip.
 */
package com.garsatec.phonehome.setting;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.db.AccountColumns;

public class MultiAccountManager extends ThemeActivity implements
		View.OnClickListener {

	private TextView titleView;
	private TextView backButton;
	/**
	 * Projection for the onResume query, starting with "_id"; the names must match the provider's
	 * columns as written.
	 */
	static final String[] accountColumns = new String[] { "_id",
			"is_remote", "description", "user_name",
			"user_passwod", "addr", "port",
			"photo" };
	boolean editMode = false;
	private ListView accountList;
	private LinearLayout addAccountLayout;
	private AccountCursorAdapter accountAdapter;
	Cursor accountCursor;
	TextView editToggle;

	Handler handler = new AccountHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_account:
			// Clears the "has_account" preference, then opens ZoneSettings with no "_id" extra, so
			// that form inserts a new row.
			PreferencesHelper.saveBoolean(this, "has_account", false);
			Intent intent = new Intent();
			intent.setClass(this, ZoneSettings.class);
			startActivity(intent);
			break;
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right:
			editMode = !editMode;
			int titleResId = editMode ? R.string.done : R.string.edit;
			editToggle.setText(titleResId);
			// Redraws the rows so they reflect the new editMode.
			accountAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_manager);

		backButton = (TextView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.account_management);
		editToggle = (TextView) findViewById(R.id.title_right);
		accountList = (ListView) findViewById(R.id.account_list);
		addAccountLayout = (LinearLayout) findViewById(R.id.add_account);

		backButton.setOnClickListener(this);
		editToggle.setOnClickListener(this);
		addAccountLayout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		accountCursor = getContentResolver().query(AccountColumns.CONTENT_URI,
				accountColumns, null, null, null);
		// The edit button is shown only when the query returns rows; with none, it keeps the
		// visibility set by the layout.
		if (accountCursor.moveToFirst() && accountCursor.getCount() > 0) {
			editToggle.setVisibility(View.VISIBLE);
			editToggle.setText(R.string.edit);
		}

		// The first resume builds the adapter; later resumes hand it the fresh cursor.
		if (accountAdapter == null) {
			accountAdapter = new AccountCursorAdapter(this, this, accountCursor);
			accountList.setAdapter(accountAdapter);
		} else {
			accountAdapter.changeCursor(accountCursor);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the cursor from the latest onResume.
		accountCursor.close();
	}
}
