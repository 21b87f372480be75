/*
 * Hub for security options. Reset password opens Authority with "resetPW", and the backup and
 * alarm rows open DataBackup and AlarmSetting. The lock checkbox toggles lockEnabled, which starts
 * from AppConfig.underAdmin and writes straight back to it on each tap. onStop also saves it to a
 * preference.
 */
package com.garsatec.phonehome.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.PreferencesHelper;

public class SecuritySettings extends ThemeActivity implements View.OnClickListener {
	private TextView titleView;
	private TextView backButton;
	private TextView resetPasswordView;
	private CheckBox lockCheckBox;
	private LinearLayout backupLayout;
	private LinearLayout pageLayout;
	private LinearLayout alarmLayout;
	/**
	 * Mirrors AppConfig.underAdmin while this screen is open; taps on the lock box flip it.
	 */
	private boolean lockEnabled;

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right:
			intent = new Intent();
			// With "resetPW" set, Authority records a new pattern even when one already exists.
			intent.putExtra("resetPW", true);
			intent.setClass(this, Authority.class);
			startActivity(intent);
			break;
		case R.id.lock_screen:
			lockEnabled = !lockEnabled;
			// The box's own toggle is overwritten with the flipped field, which keeps the box and
			// lockEnabled in step.
			lockCheckBox.setChecked(lockEnabled);
			AppConfig.underAdmin = lockEnabled;
			break;
		case R.id.backup:
			intent = new Intent();
			intent.setClass(this, DataBackup.class);
			startActivity(intent);
			break;
		case R.id.alarm:
			intent = new Intent();
			intent.setClass(this, AlarmSetting.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.security_settings);

		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.security_title);
		backButton = (TextView) findViewById(R.id.title_back);
		resetPasswordView = (TextView) findViewById(R.id.title_right);
		resetPasswordView.setVisibility(View.VISIBLE);
		resetPasswordView.setText(R.string.reset_password);
		lockCheckBox = (CheckBox) findViewById(R.id.lock_screen);
		backupLayout = (LinearLayout) findViewById(R.id.backup);
		pageLayout = (LinearLayout) findViewById(R.id.aas);
		alarmLayout = (LinearLayout) findViewById(R.id.alarm);

		backButton.setOnClickListener(this);
		resetPasswordView.setOnClickListener(this);
		lockCheckBox.setOnClickListener(this);
		
		backupLayout.setOnClickListener(this);
		pageLayout.setOnClickListener(this);
		alarmLayout.setOnClickListener(this);
		lockEnabled = AppConfig.underAdmin;
		lockCheckBox.setChecked(lockEnabled);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Saved on every stop, so the lock state is kept in preferences as well as in AppConfig.
		PreferencesHelper.saveBoolean(this, "cn.com.uooz.underadmin",
				lockEnabled);
	}
}
