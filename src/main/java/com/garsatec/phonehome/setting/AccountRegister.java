/*
 * Registration form. On submit, it checks eight trimmed fields in order and stops at the first
 * empty one or a password mismatch, showing a toast. Otherwise it joins their bytes into one
 * buffer and sends it with SmartSocket.RegUserInformation using type 1. The buffer holds account
 * plus password, then username, port, server, info and extra text, then three zero bytes, then 96
 * bytes. Those 96 bytes repeat, three times, a 32-byte block that starts with the first six bytes
 * of AppConfig.macBytes. Fields are placed back to back with no separators or length prefixes.
 */
package com.garsatec.phonehome.setting;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.touchhome.net.SmartSocket;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.config.AppConfig;

public class AccountRegister extends ThemeActivity implements View.OnClickListener{

	
	private EditText accountInput;
	private EditText passwordInput;
	private EditText confirmPsdInput;
	private EditText serverInput;
	private EditText portInput;
	private EditText userInput;
	private EditText infoInput;
	private EditText extraInput;
	private Button btn;
	private TextView backView;
	private TextView title;
	
	/**
	 * Must run after setContentView, since it looks up views in the inflated layout.
	 */
	private void initializeViews()
	{
		this.backView = ((TextView) findViewById(R.id.back_btn_id));
		this.title = ((TextView) findViewById(R.id.setting_title_id));
		this.title.setText(R.string.register_text);
		this.accountInput = ((EditText) findViewById(R.id.register_account_id));
		this.passwordInput = ((EditText) findViewById(R.id.register_password_id));
		this.confirmPsdInput = ((EditText) findViewById(R.id.register_confirm_password_id));
		this.serverInput = ((EditText) findViewById(R.id.register_server_address_id));
		this.portInput = ((EditText) findViewById(R.id.register_server_port_id));
		this.userInput = ((EditText) findViewById(R.id.register_username_id));
		this.infoInput = ((EditText) findViewById(R.id.register_info_text_id));
		this.extraInput = ((EditText) findViewById(R.id.register_text_area_id));
		this.btn = ((Button) findViewById(R.id.register_btn_id));
		this.backView.setOnClickListener(this);
		this.btn.setOnClickListener(this);
	}
	  
	public void onClick(View v) {
		
		Resources localResources;

		switch (v.getId()) 
		{
			case R.id.register_btn_id:
				localResources = getResources();
				// All inputs are trimmed, so text made only of spaces counts as empty.
				String account = this.accountInput.getText().toString().trim();
				String password = this.passwordInput.getText().toString().trim();
				String confirmPsd = this.confirmPsdInput.getText().toString().trim();
				String server = this.serverInput.getText().toString().trim();
				String port = this.portInput.getText().toString().trim();
				String username = this.userInput.getText().toString().trim();
				String info = this.infoInput.getText().toString().trim();
				String extra = this.extraInput.getText().toString().trim();
								
				if (TextUtils.isEmpty(account)) 
				{
					ToastUtil.showToast(AccountRegister.this,localResources.getString(R.string.accountNameError));
					break;
				}
				// getBytes uses the platform default charset, so non-ASCII text can give more
				// bytes than characters.
				byte[] accountInfo = account.getBytes();
				if(TextUtils.isEmpty(password))
				{
				
					ToastUtil.showToast(AccountRegister.this,localResources.getString(R.string.passwordError));
					break;
				}
				// The confirmation must match; the password bytes, whose length varies, then
				// replace the 32 zero bytes.
				byte[] passwordInfo = new byte[32];
				if (!confirmPsd.equals(password)) 
				{
					ToastUtil.showToast(AccountRegister.this,localResources.getString(R.string.confirmPsd));
					break;
				}

				if (confirmPsd.equals(password)) 
				{
					passwordInfo = password.getBytes();
				}
				
				if (TextUtils.isEmpty(server)) 
				{
					ToastUtil.showToastLong(AccountRegister.this,localResources.getString(R.string.server_tip));
					break;
				}
				byte[] serverInfo =server.getBytes();
				if (TextUtils.isEmpty(port)) 
				{
					ToastUtil.showToastLong(AccountRegister.this,localResources.getString(R.string.Erport));
					break;
				}
				byte[] portInfo = port.getBytes();
				
				if (TextUtils.isEmpty(username)) 
				{
					ToastUtil.showToastLong(AccountRegister.this,localResources.getString(R.string.Erport));
					break;
				}
				byte[] usernameInfo = username.getBytes();
				
				if (TextUtils.isEmpty(info)) 
				{
					ToastUtil.showToastLong(AccountRegister.this,localResources.getString(R.string.Erport));
					break;
				}
				byte[] infoBytes = info.getBytes();
				
				if (TextUtils.isEmpty(extra)) 
				{
					ToastUtil.showToastLong(AccountRegister.this,localResources.getString(R.string.textTip));
					break;
				}
				byte[] extraBytes = extra.getBytes();
				// Only the first six bytes are copied in; the other 26 stay zero. macBytes must
				// hold at least six bytes, or arraycopy throws.
				byte[] b = new byte[32];
				
				System.arraycopy(AppConfig.macBytes, 0 ,b , 0, 6);
				//userdata
				byte[] data = new byte[accountInfo.length + passwordInfo.length];
				
				// For example, account "ab" and password "1234" give the six bytes "ab1234".
				System.arraycopy(accountInfo, 0, data, 0, accountInfo.length);
				System.arraycopy(passwordInfo, 0, data, accountInfo.length, passwordInfo.length);
				
				//userinfo
				byte[] info2 = new byte[serverInfo.length + portInfo.length + usernameInfo.length + infoBytes.length + extraBytes.length];
				
				// Field order in this block is username, port, server, info, extra, which differs
				// from the order on the form. Each offset is the sum of the lengths before it.
				System.arraycopy(usernameInfo, 0 , info2 ,0 ,usernameInfo.length);
				System.arraycopy(portInfo, 0 , info2, usernameInfo.length ,portInfo.length);
				System.arraycopy(serverInfo, 0 , info2, usernameInfo.length + portInfo.length ,serverInfo.length);
				System.arraycopy(infoBytes, 0 ,info2 , usernameInfo.length + portInfo.length + serverInfo.length ,infoBytes.length);
				System.arraycopy(extraBytes, 0 , info2, usernameInfo.length + portInfo.length + serverInfo.length + infoBytes.length,extraBytes.length);
				
				// Three zero bytes sit between the text fields and the repeated block.
				byte[] info3 = new byte[3];
				byte[] cb = new byte[96];
				
				// The 32-byte block is written at offsets 0, 32 and 64.
				System.arraycopy(b, 0 ,cb , 0, 32);
				System.arraycopy(b, 0 ,cb , 32, 32);
				System.arraycopy(b, 0 ,cb , 64, 32);
				
				// Continuing the example, with ten bytes of info fields the total is 6 + 10 + 3 +
				// 96 = 115 bytes.
				byte[] arrayOfByte4 = new byte[data.length + info2.length + info3.length + cb.length];
				
				System.arraycopy(data, 0, arrayOfByte4, 0, data.length);
				System.arraycopy(info2,0, arrayOfByte4,data.length,info2.length);// data
				System.arraycopy(info3,0, arrayOfByte4,data.length+info2.length,info3.length);
				System.arraycopy(cb,0, arrayOfByte4,data.length + info2.length + info3.length ,cb.length);
				SmartSocket.RegUserInformation((byte)1, arrayOfByte4);
			
				break;
			case R.id.back_btn_id:
				
				InputMethodManager manager = (InputMethodManager) AccountRegister.this.getSystemService(INPUT_METHOD_SERVICE);
				// Hides the soft keyboard for the focused view before the screen closes.
				manager.hideSoftInputFromWindow(AccountRegister.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				finish();
				break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity_layout);
		initializeViews();
	}
}
