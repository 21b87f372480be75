/*
 * Main settings menu. onCreate wires each row to onClick, and most cases start another settings
 * screen by class. The password row passes "settings", so Authority continues to SecuritySettings
 * after a new pattern is saved. The share button opens a system chooser for a plain-text
 * ACTION_SEND. A "has_new_version" preference shows the new-version marker, and in demo mode
 * (AppConfig.isDemo) the account and password rows are disabled and greyed out.
 */
package com.garsatec.phonehome.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.fb.b;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.PreferencesHelper;

public class Settings extends ThemeActivity implements View.OnClickListener {

	private TextView backButton;
	private LinearLayout accountLayout;
	private LinearLayout registerLayout;
	private LinearLayout displayLayout;
	private LinearLayout passwordLayout;
	private TextView accountLabel;
	private TextView passwordLabel;
	private TextView shareView;
	private TextView titleView;

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.account_manager:
			intent = new Intent();
			intent.setClass(this, MultiAccountManager.class);
			startActivity(intent);
			break;
		case R.id.register:
			intent = new Intent();
			intent.setClass(this, AccountRegister.class);
			startActivity(intent);
			break;
		case R.id.password_settings:
			intent = new Intent();
			// This extra makes Authority open SecuritySettings once a new pattern is saved.
			intent.putExtra("settings", true);
			intent.setClass(this, Authority.class);
			startActivity(intent);
			break;
		case R.id.display_settings:
			intent = new Intent();
			intent.setClass(this, DisplaySetting.class);
			startActivity(intent);
			break;
		case R.id.feedback:
			b.a(this);
			break;
		case R.id.version:
			com.umeng.b.b.a(this);
			com.umeng.b.b.b();
			com.umeng.b.b.a(new SettingsUpdateListener(this));
			break;
		case R.id.about:
			intent = new Intent();
			intent.setClass(this, AboutInfo.class);
			startActivity(intent);
			break;
		case R.id.title_right:
			Intent sharingIntent = new Intent(
					Intent.ACTION_SEND);
			// The text/plain type lets any app that accepts plain text appear in the chooser.
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT, "zvzxcbcx");
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_TEXT, "adfasdfafsd");
			// createChooser makes the system show an app picker each time instead of using a
			// remembered default.
			startActivity(Intent.createChooser(sharingIntent,
					"asdfasdfasdfasdf"));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_layout);
		// Keeps the soft keyboard hidden when this screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		backButton = (TextView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		shareView = (TextView) findViewById(R.id.title_right);
		shareView.setOnClickListener(this);
		accountLayout = (LinearLayout) findViewById(R.id.account_manager);
		registerLayout = (LinearLayout) findViewById(R.id.register);
		displayLayout = (LinearLayout) findViewById(R.id.display_settings);
		passwordLayout = (LinearLayout) findViewById(R.id.password_settings);
		accountLabel = (TextView) findViewById(R.id.account_txt);
		passwordLabel = (TextView) findViewById(R.id.password_txt);

		accountLayout.setOnClickListener(this);
		registerLayout.setOnClickListener(this);
		displayLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);

		LinearLayout feedbackLayout = (LinearLayout) findViewById(R.id.feedback);
		LinearLayout versionLayout = (LinearLayout) findViewById(R.id.version);
		LinearLayout aboutLayout = (LinearLayout) findViewById(R.id.about);
		feedbackLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// The marker is shown only when the flag is true; otherwise the visibility set by the
		// layout stands.
		if (PreferencesHelper.getBoolean(this, "has_new_version")) {
			ImageView image = (ImageView) findViewById(R.id.new_version);
			image.setVisibility(View.VISIBLE);
		}
		titleView.setText(R.string.more_title);

		if (AppConfig.isDemo) {
			// setEnabled(false) stops these rows from reacting to taps, and the labels take the
			// disabled colour so the state is visible.
			accountLayout.setEnabled(false);
			passwordLayout.setEnabled(false);
			int color = getResources().getColor(R.color.btn_disabled);
			accountLabel.setTextColor(color);
			passwordLabel.setTextColor(color);
		}
	}
}
