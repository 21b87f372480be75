/*
 * Screen for drawing an admin lock pattern. A stored preference tells it whether a pattern was set
 * before, which picks the title and prompt and hides the footer buttons when modifying. The
 * pattern view reports to an AdminPatternCallback built with that flag. The two buttons act on the
 * integer state. The left button closes the screen in states 0, 1, 4 and 5, and in state 2 clears
 * the pattern back to state 0. The right button closes in state 4, moves state 2 to state 3 for
 * redrawing, and in state 5 records admin rights and returns RESULT_OK. This class only sets state
 * itself to 0 and 3.
 */
package com.garsatec.phonehome.setting;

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

/**
 * Sets or changes the admin lock pattern. state decides what the two buttons do.
 */
public class AdminAuthority extends ThemeActivity implements View.OnClickListener
{

	private TextView backView;
	private TextView titleView;

	/**
	 * These fields are package-private, so other classes in this package can reach them.
	 */
	TextView promptView;
	Button primaryButton;
	int state;
	LockPatternView lockPatternView;
	LockPasswordStore patternHelper;
	Button secondaryButton;
	
	/**
	 * The handler is created with the activity and holds a reference to it.
	 */
	Handler handler = new AdminAuthorityHandler(this);

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws an
		// exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.admin_authority_activity_layout);
		this.lockPatternView = ((LockPatternView) findViewById(R.id.password_layout_id));
		this.promptView = ((TextView) findViewById(R.id.password_hint_id));
		this.primaryButton = ((Button) findViewById(R.id.left_btn));
		this.backView = ((TextView) findViewById(R.id.back_btn_id));
		this.titleView = ((TextView) findViewById(R.id.setting_title_id));
		
		this.promptView.setOnClickListener(this);
		secondaryButton = (Button) findViewById(R.id.right_btn);
		this.primaryButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);
		this.backView.setOnClickListener(this);
		// True when an admin pattern has been stored before, so this visit changes it instead of
		// creating it.
		boolean isAdmin = PreferencesHelper.getBoolean(this, "cn.com.uooz.adminset");
		this.titleView.setText(isAdmin ? R.string.modify_admin_authority_title : R.string.set_admin_authority_title);

		this.patternHelper = new LockPasswordStore(this);
		if (isAdmin) {
			((LinearLayout) findViewById(R.id.footer_layout_id)).setVisibility(View.INVISIBLE);
			this.promptView.setText(R.string.modify_admin_authority_hint);
		}
		this.lockPatternView.setOnPatternListener(new AdminPatternCallback(this, isAdmin));
		// Reads the same preference again; the first-time hint is shown only when no pattern was
		// set.
		if (!PreferencesHelper.getBoolean(this, "cn.com.uooz.adminset")) {
			this.promptView.setText(R.string.admin_authority_hint);
		}
	}

	public void onClick(View view) 
	{
		switch (view.getId())
		{
			case R.id.back_btn_id:
				finish();
				break;
			case R.id.password_hint_id:
				break;
			case R.id.left_btn:
				switch (this.state) 
				{
					case 0:
						finish();
						break;
					// Discards the drawn pattern, re-enables drawing and returns to state 0 with
					// the first prompt.
					case 2:
						this.lockPatternView.clearPattern();
						this.lockPatternView.setEnabled(true);
						this.state = 0;
						this.promptView.setText(R.string.admin_authority_hint);
						this.primaryButton.setText(R.string.better_step);

						break;
					case 1:
						finish();
						break;
					case 5:
						finish();
						break;
					case 4:
						finish();
						break;
				}
				break;
			case R.id.right_btn:
				switch (this.state)
				{
					case 4:
						finish();
						break;
					// Clears the pattern and asks for it again. Both buttons are disabled and
					// state moves to 3.
					case 2:
						this.lockPatternView.clearPattern();
						this.promptView.setText(R.string.admin_re_authority_hint);
						this.primaryButton.setEnabled(false);
						this.lockPatternView.setEnabled(true);
						this.secondaryButton.setEnabled(false);
						this.secondaryButton.setText(R.string.forget_admin_authority_pattern);
						this.state = 3;
						break;
					case 5:
						// Sets the in-memory admin flag and saves both preference flags, so the
						// next visit opens in modify mode. -1 is Activity.RESULT_OK.
						AppConfig.isAdmin = true;
						PreferencesHelper.saveBoolean(this, "is_admin", true);
						PreferencesHelper.saveBoolean(this, "cn.com.uooz.adminset", true);
						setResult(-1);
						finish();
						break;	
				}
						
				break;	
		}
	}
}
