/*
 * Form for adding or editing one account row in the AccountColumns provider. An "_id" extra
 * switches it to edit mode, and onCreate loads that row into the fields before any text listeners
 * are attached. Any later edit enables Save and sets modified, which makes Back (toolbar or
 * hardware key) show an exit dialog instead of closing. Save checks the fields in order and stops
 * with a toast at the first failure. It then inserts when accountId is -1, or otherwise updates
 * the row with that id, and closes the form.
 */
package com.garsatec.phonehome.setting;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.DialogUtil;
import com.garsatec.phonehome.common.StringUtil;
import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.db.AccountColumns;

public class ZoneSettings extends ThemeActivity implements TextWatcher,
		View.OnClickListener {

	private EditText descriptionEdit;
	private EditText userNameEdit;
	private EditText passwordEdit;
	private EditText addressEdit;
	private EditText portEdit;
	private EditText videoPasswordEdit;
	private TextView backButton;
	private TextView titleView;
	private TextView saveButton;
	/**
	 * -1 means a new account; any other value is the row id taken from the "_id" extra.
	 */
	private int accountId = -1;
	/**
	 * Set by afterTextChanged; it decides whether leaving asks for confirmation.
	 */
	private boolean modified = false;
	/**
	 * Order matters: onCreate reads these columns by index 0 to 5 in this order.
	 */
	private static final String[] queryColumns = new String[] {
			"description", "user_name", "user_passwod",
			"addr", "port", "video_password" };

	private void handleBackPressed() {
		if (!modified) {
			finish();
		} else {
			DialogUtil.showExitDialog(this);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs for every edit to any of the six fields, deletions included, so Save stays enabled
		// even if the text returns to its old value.
		saveButton.setEnabled(true);
		modified = true;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			handleBackPressed();
			break;
		case R.id.title_right:
			Resources res = getResources();
			String description = descriptionEdit.getText().toString();
			if (TextUtils.isEmpty(description)) {
				ToastUtil.showText(this, res.getString(R.string.pls_input_account_description));
				break;
			}

			String userName = userNameEdit.getText().toString();
			boolean isUserNameEmpty = TextUtils.isEmpty(userName);
			String password = passwordEdit.getText().toString();
			boolean isPasswordEmpty = TextUtils.isEmpty(password);
			String address = addressEdit.getText().toString();
			boolean isAddressEmpty = TextUtils.isEmpty(address);

			// Either both user name and password, or an address, must be given. An address alone
			// passes; a user name with an empty password and no address fails.
			if ((isUserNameEmpty || isPasswordEmpty) && isAddressEmpty) {
				ToastUtil.showText(this, res.getString(R.string.pls_input_titled_account_and_adress));
				break;
			}

			// The address is checked only when given; an empty address is allowed and marks the
			// account as remote below.
			if (!isAddressEmpty && !StringUtil.isIpAddress(address)) {
				ToastUtil.showText(this, res.getString(R.string.wrong_addr));
				break;
			}

			String port = portEdit.getText().toString();
			// Port is required in every case, but only its emptiness is checked.
			if (TextUtils.isEmpty(port)) {
				ToastUtil.showText(this, res.getString(R.string.pls_input_port));
				break;
			}
			String videoPassword = videoPasswordEdit.getText().toString();
			
			ContentResolver cr = getContentResolver();
			ContentValues values = new ContentValues();
			values.put("description", description);
			values.put("user_name", userName);
			values.put("user_passwod", password);
			values.put("addr", address);
			values.put("port", port);
			values.put("video_password", videoPassword);
			// A zone without an address is reached through the server.
			values.put("is_remote", isAddressEmpty ? 1 : 0);
			// The update selection is built from the int id, so it needs no quoting.
			if(-1 == accountId){
				cr.insert(AccountColumns.CONTENT_URI, values);
			}else{
				cr.update(AccountColumns.CONTENT_URI, values, "_id="+accountId, null);
			}
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zone_setup);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			accountId = bundle.getInt("_id");
		}
		descriptionEdit = (EditText) findViewById(R.id.description);
		userNameEdit = (EditText) findViewById(R.id.user_name);
		passwordEdit = (EditText) findViewById(R.id.password);
		addressEdit = (EditText) findViewById(R.id.address);
		portEdit = (EditText) findViewById(R.id.port);
		videoPasswordEdit = (EditText) findViewById(R.id.video_password);

		backButton = (TextView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		saveButton = (TextView) findViewById(R.id.title_right);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText(R.string.save);
		// Save starts disabled and is enabled by the first text change.
		saveButton.setEnabled(false);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		titleView.setText(R.string.zone_title);
		if(accountId != -1){
			ContentResolver cr = getContentResolver();
			Cursor cursor = cr.query(AccountColumns.CONTENT_URI,
					queryColumns, "_id="+accountId, null, null);
			// Values are read by position in queryColumns. Port comes back as an int and is shown
			// as its decimal string.
			cursor.moveToFirst();
			String description = cursor.getString(0);
			String userName = cursor.getString(1);
			String password = cursor.getString(2);
			String addr = cursor.getString(3);
			int port = cursor.getInt(4);
			String videoPassword = cursor.getString(5);
			cursor.close();
			
			descriptionEdit.setText(description);
			userNameEdit.setText(userName);
			passwordEdit.setText(password);
			addressEdit.setText(addr);
			portEdit.setText(String.valueOf(port));
			videoPasswordEdit.setText(videoPassword);
		}

		// Listeners are attached only after the fields are filled, so the setText calls above
		// neither mark the form modified nor enable Save.
		descriptionEdit.addTextChangedListener(this);
		userNameEdit.addTextChangedListener(this);
		passwordEdit.addTextChangedListener(this);
		addressEdit.addTextChangedListener(this);
		portEdit.addTextChangedListener(this);
		videoPasswordEdit.addTextChangedListener(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back is handled here and reported as consumed, so the activity does not close by itself;
		// other keys return false.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			handleBackPressed();
			handled = true;
			break;
		}
		return handled;

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
