/*
 * Shows a lock-pattern screen that either records a new pattern or checks an existing one, chosen
 * from an admin preference and the "resetPW" extra. onCreate sets the title, prompt and button row
 * for that mode and passes the choice to AuthorityPatternCallback. The int state then decides what
 * the primary and secondary buttons do. In state 5 the secondary button stores pattern as the
 * password and marks admin mode in AppConfig and preferences; when the "settings" extra was set,
 * it also opens SecuritySettings.
 */
package com.garsatec.phonehome.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.LockPasswordStore;
import com.garsatec.phonehome.common.LockPatternView;
import com.garsatec.phonehome.common.PreferencesHelper;

public class Authority extends ThemeActivity implements View.OnClickListener {
	LockPatternView lockPatternView;
	TextView promptView;
	Button secondaryButton, primaryButton;
	LockPasswordStore patternHelper;
	String pattern;
	/**
	 * Button mode read by onClick. In state 2 the user can start over or redraw, and a redraw sets
	 * state 3, which neither button handles. States 4 and 5 finish, and 5 also saves pattern.
	 * State 0 is the starting value.
	 */
	int state = 0;
	private TextView backButton;
	private TextView titleView;
	
	/**
	 * True only when the "settings" extra was set, as Settings does; then saving a pattern leads
	 * on to SecuritySettings.
	 */
	private boolean fromSettings = false;
	Handler handler = new AuthorityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lock_screen_layout);
		lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
		promptView = (TextView) findViewById(R.id.prompt_text);
		primaryButton = (Button) findViewById(R.id.primary_btn);
		
		backButton = (TextView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		
		promptView.setOnClickListener(this);
		secondaryButton = (Button) findViewById(R.id.secondary_btn);
		primaryButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);
		
		backButton.setOnClickListener(this);
		
		Intent intent = getIntent();
		fromSettings = intent.getBooleanExtra("settings", false);
		
		boolean isAdmin = PreferencesHelper.getBoolean(this,
				"cn.com.uooz.adminset");
		boolean resetPW = intent.getBooleanExtra("resetPW", false);
		
		// Recording mode applies when no admin pattern exists yet or a reset was asked for;
		// otherwise the screen only checks the pattern. The same condition picks the prompt and
		// the callback mode below.
		int titleId = (!isAdmin || resetPW) ? R.string.check_password
				: R.string.input_pattern;
		titleView.setText(titleId);

		patternHelper = new LockPasswordStore(this);
		// In check mode the button row is hidden, so only the pattern view and its callback drive
		// the screen.
		if (isAdmin && !resetPW) { 
			LinearLayout layout = (LinearLayout) findViewById(R.id.p_buttons);
			layout.setVisibility(View.INVISIBLE);
			promptView.setText(R.string.check_password_prompt);
		}
		// The flag tells the callback whether to record (true) or check (false).
		lockPatternView.setOnPatternListener(new AuthorityPatternCallback(this, !isAdmin
				|| resetPW));
		if (!isAdmin || resetPW) {
			promptView.setText(R.string.lockpattern_recording_intro_header);
		}
	}

	final void openSecuritySettings() {
		if (fromSettings) {
			Intent intent = new Intent();
			intent.setClass(Authority.this, SecuritySettings.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.primary_btn:
			switch (state) {
			case 0:
				
				finish();
				break;
			case 1:
				finish();
				break;
			case 2:
				lockPatternView.clearPattern();
				lockPatternView.setEnabled(true);
				state = 0;
				promptView.setText(R.string.lockpattern_recording_intro_header);
				primaryButton.setText(R.string.cancel);
				state = 0;
				break;
			case 4:
				finish();
				break;
			case 5:
				finish();
				break;
			default:
				break;
			}
			break;

		case R.id.secondary_btn:
			switch (state) {
			case 4:
				finish();
				break;
			case 2:
				// Clears the first drawing and disables both buttons while the pattern is drawn
				// again in state 3.
				lockPatternView.clearPattern();
				promptView.setText(R.string.lockpattern_recording_inprogress);
				primaryButton.setEnabled(false);
				lockPatternView.setEnabled(true);
				secondaryButton.setEnabled(false);
				secondaryButton
						.setText(R.string.lockpattern_need_to_unlock_wrong);
				state = 3;
				break;
			case 5:
				AppConfig.underAdmin = true;
				patternHelper.savePassword(pattern);
				PreferencesHelper.saveBoolean(this, "is_admin", true);
				PreferencesHelper.saveBoolean(this, "cn.com.uooz.adminset",
						true);
				// setResult runs before finish, so the caller receives RESULT_OK.
				// openSecuritySettings then starts the next screen while this one is finishing.
				setResult(RESULT_OK);
				finish();
				openSecuritySettings();
				break;
			default:
				break;
			}
			break;
		}
	}

}
