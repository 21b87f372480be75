/*
 * Remote login screen: it reads the address, user and port fields and, when login is tapped,
 * stores the address in the static AppConfig. It then passes the user and the parsed port to
 * LogInHelper.logInRemote, with null as the second argument. The back link only closes the screen.
 * onCreate sets AppConfig.isRemote to true as soon as the screen opens, before any login attempt.
 */
package com.garsatec.phonehome;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.touchhome.BaseActivity;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.LogInHelper;
import com.garsatec.phonehome.common.ToastUtil;

/**
 *远程登录
 */
public class AccountLogin extends BaseActivity implements View.OnClickListener {
	
	private TextView backLink;//返回本地连接
	private EditText addressInput; // 地址
	private EditText userInput; // 用户
	private EditText portInput; // 端口
	private Button loginButton; // 登录
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backLink:
			finish();
			break;
		case R.id.loginButton:
			String address = addressInput.getText().toString().trim();
			String user = userInput.getText().toString().trim();
			String port = portInput.getText().toString().trim();
			// Login runs only when all three fields are non-empty after trimming; otherwise the
			// tap does nothing. A port that is not a number is refused with a message.
			if (!TextUtils.isEmpty(address) 
					&& !TextUtils.isEmpty(user) 
					&& !TextUtils.isEmpty(port)) {
				int portValue;
				try {
					// Text such as "80a", or a number beyond int range such as "99999999999",
					// throws here and ends in the toast.
					portValue = Integer.valueOf(port);
				} catch (NumberFormatException e) {
					ToastUtil.showToast(this, R.string.hint_input_port);
					return;
				}
				// The address reaches the login only through this static field, so it is written
				// before logInRemote is called.
				AppConfig.serverAddress = address;
				LogInHelper.getInstance(this, false).logInRemote(user, null, portValue);
			}
			break;
		default:
			break;
		}
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_login);
		backLink = (TextView) findViewById(R.id.backLink);
		// setFlags replaces the paint's flags, so only underline and anti-aliasing remain, giving
		// the back link a hyperlink look.
		backLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		addressInput = (EditText) findViewById(R.id.address);
		userInput = (EditText) findViewById(R.id.user);
		portInput = (EditText) findViewById(R.id.port);
		loginButton = (Button) findViewById(R.id.loginButton);
		
		// The flag is set on open, not on a successful login, so it stays true even when the user
		// leaves through the back link. AccountSupplement reads it to choose which account row to
		// update.
		AppConfig.isRemote = true;
		backLink.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		
		
	}

}
