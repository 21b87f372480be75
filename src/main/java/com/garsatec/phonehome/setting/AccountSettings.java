/*
 * Server connection settings. The form is pre-filled from AppConfig, and on save the input is
 * checked and AppConfig's server address, port and account flag are rewritten. With the account
 * box checked, port, account and password must be filled and the port must pass
 * StringUtil.isValidPort; the server text is stored without checks. With it unchecked, the server
 * must be non-empty and pass StringUtil.isIpAddress, and the port must be filled and valid. The
 * first failing field gets an inline error and nothing is stored. On success the user is logged
 * out and the login screen is opened.
 */
package com.garsatec.phonehome.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.garsatec.phonehome.LoginActivity;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.ui.LoginManager;
import com.garsatec.phonehome.common.StringUtil;

public class AccountSettings extends ThemeActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{
	
	private TextView backView;
	private TextView titleView;
	private CheckBox accountCheck;
	private EditText addressInput;
	private EditText portInput;
	private EditText accountInput;
	private EditText passwordInput;
	private Button saveButton;
	
	private void initializeViews()
	{
		this.backView = ((TextView) findViewById(R.id.back_btn_id));
		this.titleView = ((TextView) findViewById(R.id.setting_title_id));
		this.accountCheck = ((CheckBox) findViewById(R.id.accountCheck));
		this.addressInput = ((EditText) findViewById(R.id.serverInput));
		this.portInput = ((EditText) findViewById(R.id.portInput));
		this.accountInput = ((EditText) findViewById(R.id.accountInput));
		this.passwordInput = ((EditText) findViewById(R.id.passwordInput));
		this.saveButton = ((Button) findViewById(R.id.save_btn));
		this.backView.setOnClickListener(this);
		this.accountCheck.setOnCheckedChangeListener(this);
		this.saveButton.setOnClickListener(this);
	}
	
	/**
	 * Account and password fields start empty; only the address, port and checkbox are filled from
	 * AppConfig.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_settings_layout);

		initializeViews();
		this.titleView.setText(R.string.account_text);
		this.addressInput.setText(AppConfig.serverAddress);
		this.portInput.setText(String.valueOf(AppConfig.serverPort));
		this.accountCheck.setChecked(AppConfig.useAccount);
	}

	/**
	 * Does nothing when the box changes; the checkbox is read only when save is pressed.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		switch (buttonView.getId())
		{
			case R.id.accountCheck:
				break;
		}
	}

	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.save_btn:
				String server = addressInput.getText().toString().trim();
				String port = portInput.getText().toString().trim();
				// Account and password are only checked for emptiness in the account branch;
				// neither value is written to AppConfig here.
				String account = accountInput.getText().toString().trim();
				String password = passwordInput.getText().toString().trim();
				boolean useAccount = accountCheck.isChecked();
				boolean saved = false;
				if (useAccount)
				{
					if (TextUtils.isEmpty(port))
					{
						portInput.setError(getString(R.string.setting_server_port_notnull_info));
					}
					else
					{
						if (!StringUtil.isValidPort(port)) 
						{
							portInput.setError(getString(R.string.setting_server_port_context_info_custom));
						}
						else
						{
							if (TextUtils.isEmpty(account))
							{
								accountInput.setError(getString(R.string.setting_server_account_notnull_info));
							}
							else
							{
								if (TextUtils.isEmpty(password)) 
								{
									passwordInput.setError(getString(R.string.setting_server_password_notnull_info));
								}
								else
								{
									AppConfig.serverAddress = server;
									// Integer.valueOf throws on non-numeric text; this line runs
									// only after StringUtil.isValidPort has accepted the port.
									AppConfig.serverPort = Integer.valueOf(port);
									AppConfig.useAccount = useAccount;
									saved = true;
								}
							}
						}
					}
				}
				else 
				{
					if (TextUtils.isEmpty(server)) 
					{
						addressInput.setError(getString(R.string.setting_server_address_notnull_info));
					}
					else
					{
						// The address must pass StringUtil.isIpAddress before the port is looked
						// at.
						if (!StringUtil.isIpAddress(server))
						{
							addressInput.setError(getString(R.string.setting_server_address_context_info));
						}
						else
						{
							if (TextUtils.isEmpty(port)) 
							{
								portInput.setError(getString(R.string.setting_server_port_notnull_info));
							}
							else
							{
								if (!StringUtil.isValidPort(port))
								{
									portInput.setError(getString(R.string.setting_server_port_context_info_custom));
								}
								else 
								{
									AppConfig.serverAddress = server;
									AppConfig.serverPort = Integer.valueOf(port);
									AppConfig.useAccount =useAccount;
									saved = true;
								}
							}
						}
					}
				}
				
				// a valid new server configuration requires logging in again
				if (saved)
				{
					// Logout comes before the login screen opens; this activity is not finished
					// here.
					LoginManager.logout();
					LoginManager.startActivity(LoginActivity.class);
				}
				break;
			case R.id.back_btn_id:
				finish();
				break;
		}
	}
}
