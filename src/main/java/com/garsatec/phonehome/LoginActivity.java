/*
 * Runs the login screen. onCreate wires the views, records the screen size, creates a launcher
 * shortcut on first run and restores the remote checkbox. onResume fills the zone spinner from the
 * account provider, reselects the saved zone and, when has_account is set, starts a local login.
 * onClick then takes one of three paths: a remote login with userName, password and port, a local
 * login over Wi-Fi with localAddr and port, or a demo login with values looked up by key. Those
 * fields must be set before the login button is pressed, and AppConfig statics carry the zone,
 * video password and demo flag on to later screens.
 */
package com.garsatec.phonehome;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.touchhome.BaseActivity;
import com.touchhome.net.SmartSocket;
import com.umeng.a.a;
import com.umeng.b.b;
import com.garsatec.phonehome.common.LogInHelper;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.common.StringUtil;
import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.control.NetworkMonitor;
import com.garsatec.phonehome.db.AccountColumns;
import com.garsatec.phonehome.setting.AboutInfo;
import com.garsatec.phonehome.setting.MultiAccountManager;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.ui.LoginManager;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText portInput;
	Button loginButton;
	private TextView accountManagerView;
	private TextView registerLink;
	private Spinner zoneSpinner;
	CheckBox remoteCheckBox;
	private ImageView logoView;
	private TextView demoView;
	private int pendingAction = 0;
	private final int actionOne = 1;
	private final int actionTwo = 2;
	private final int actionThree = 3;
	private final int actionFour = 4;
	private final int actionFive = 5;
	private final int actionSix = 6;
	/**
	 * Values sent by onClick to LogInHelper; each login path stops with a toast when the fields it
	 * needs are empty.
	 */
	String localAddr,userName,password;
	int port;
	AccountInfo accountInfo;
	String zoneDescription,videoPassword;
	/**
	 * selectedZoneIndex is the row whose description equals zoneDescription, as found in onResume;
	 * -1 means no match, and the spinner then falls back to row 0.
	 */
	int selectedZoneIndex=-1,savedZoneIndex=-1;
	/**
	 * Column order matters: index 1 is description, which onResume and openLoginDialog read with
	 * getString(1).
	 */
	public static String[] projection = {"_id", "description", "addr", "port", "user_name", "user_passwod", "video_password"};

	// 网络可用时用在线参数中的演示账号填充登录信息
	static void fillDemoAccount(LoginActivity activity) {
		// Values are looked up only while accountInfo is null; an existing AccountInfo is reused
		// as is.
		if (!NetworkMonitor.isNetworkAvailable(activity)) {
			Log.d("DataHolder", "network is not OK");
		} else {
			Log.d("DataHolder", "network is OK");
			if (activity.accountInfo == null) {
				String onlineUserName = a.a(activity, "user_name");
				String onlinePassword = a.a(activity, "user_password");
				String onlinePort = a.a(activity, "port");
				String onlineVideoPassword = a.a(activity, "video_password");
				Log.d("DataHolder", "userName " + onlineUserName + "/n---------port " + onlinePort);
				// An empty port returns before accountInfo is created, so the activity is left
				// unchanged and a later call tries the lookup again.
				if (onlinePort.equals("")) {
					return;
				}
				activity.accountInfo = new AccountInfo(activity);
				activity.accountInfo.userName = onlineUserName;
				activity.accountInfo.password = onlinePassword;
				activity.accountInfo.port = Integer.valueOf(onlinePort);
				activity.accountInfo.videoPassword = onlineVideoPassword;
			}
			// A non-empty zoneDescription is what lets the login button's branch in onClick run.
			activity.zoneDescription = "\u6f14\u793a";
			activity.userName = activity.accountInfo.userName;
			activity.password = activity.accountInfo.password;
			activity.port = activity.accountInfo.port;
			activity.videoPassword = activity.accountInfo.videoPassword;
			// Checking the box sends the next login-button press down the remote path.
			activity.remoteCheckBox.setChecked(true);
		}
	}

	// 比较本地版本号与给定版本号的前三段
	static boolean isNewerVersion(LoginActivity activity, String version) {
		// Falls back to 1.0.0 when no local_version is saved.
		boolean newer = false;
		byte[] localParts = StringUtil.parseVersion(PreferencesHelper.getString(activity, "local_version", "1.0.0"));
		byte[] remoteParts = StringUtil.parseVersion(version);
		// The first part that differs decides the result. Local {1,2,3} against {1,3,0} returns
		// true at index 1. Local {1,4,0} against {1,3,9} stops at index 1 with false, even though
		// 0 is less than 9.
		for (int i = 0; i < 3; i++) {
			if (localParts[i] < remoteParts[i]) {
				newer = true;
				break;
			}
			if (localParts[i] > remoteParts[i]) {
				break;
			}
		}
		return newer;
	}

	@SuppressWarnings({"static-access"})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_button_view:
				// When zoneDescription is empty, the login button does nothing and shows no
				// message.
				if(!zoneDescription.equals("")){
					AppConfig.zoneName = zoneDescription;
					AppConfig.isDemo=false;
					// These are saved before logging in; onCreate reads zone_selected_des and
					// is_remote back on the next launch.
					PreferencesHelper.saveString(this, "zone_selected_des", zoneDescription);
					PreferencesHelper.saveBoolean(this, "is_remote", remoteCheckBox.isChecked());
					if (remoteCheckBox.isChecked()) {
						if (!NetworkMonitor.isNetworkAvailable(this)) {
							ToastUtil.showToast(this, R.string.no_available_network);
							return;
						}
						LogInHelper logInHelper = LogInHelper.getInstance(this, true);
						if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
							ToastUtil.showToast(this, R.string.login_failure_prompt_message);
							return;
						}
						logInHelper.logInRemote(userName, password, port);
						
					} else {
						// A local login needs Wi-Fi to be connected; any other connected network
						// is refused.
						ConnectivityManager connectionManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
						NetworkInfo.State wifiState = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
						if (NetworkInfo.State.CONNECTED != wifiState) {
							ToastUtil.showToast(this, R.string.no_available_network);
							return;
						}
						
						if(TextUtils.isEmpty(localAddr)) {
							Toast.makeText(this, R.string.login_failure_prompt_message, Toast.LENGTH_LONG).show();
							return;
						}
						LogInHelper.getInstance(this, true).logInLocal(localAddr, port);
					}
					// A null videoPassword leaves the previous AppConfig.videoPassword in place.
					if(videoPassword!=null){
						AppConfig.videoPassword = videoPassword;
					}
					
					// The text is only checked for being empty; both login calls above use the
					// port field, not this text.
					String inputPort = portInput.getText().toString().trim();
					if (inputPort == null || inputPort.equals("")) {
						ToastUtil.showToast(this, R.string.hint_input_port);
						portInput.requestFocus();
						return;
					}
				}
			break;

		case R.id.account_manager_view:
			// 进入密码管理列表
			Intent intent = new Intent();
			intent.setClass(this,MultiAccountManager.class);
			startActivity(intent);
			break;
		case R.id.login_demo_view:
			// The demo path needs a network. It replaces the login fields only when both the
			// looked-up user name and port are non-empty; otherwise it reuses the current
			// userName, password and port.
			if (!NetworkMonitor.isNetworkAvailable(this)) {
				ToastUtil.showToast(this, R.string.no_available_network);
				return;
			} else {
				String onlineUserName = a.a(this, "user_name");
				String onlinePassword = a.a(this, "user_password");
				String onlinePort = a.a(this, "port");
				String onlineVideoPassword = a.a(this, "video_password");
				zoneDescription = getResources().getString(R.string.title_remote_demo);
				if (!onlineUserName.equals("") && !onlinePort.equals("")) {
					userName = onlineUserName;
					password = onlinePassword;
					port = Integer.valueOf(onlinePort);
					videoPassword = onlineVideoPassword;
				}
			}
			// The demo always logs in remotely and sets isDemo, whatever the remote checkbox
			// shows.
			AppConfig.zoneName = zoneDescription;
			AppConfig.videoPassword = videoPassword;
			AppConfig.isDemo=true;
			AppConfig.localLogin=false;
			LogInHelper.getInstance(this, true).logInRemote(userName, password, port);
			break;
		// Other views routed here, such as registerLink, have no effect.
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//始终隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.activity_login);
	
		portInput = (EditText) findViewById(R.id.input_port);
		loginButton = (Button)findViewById(R.id.login_button_view);
		zoneSpinner = (Spinner) findViewById(R.id.account_dropdown);
		accountManagerView = (TextView)findViewById(R.id.account_manager_view);
		registerLink = (TextView)findViewById(R.id.login_register_view);
		remoteCheckBox = (CheckBox)findViewById(R.id.txtShowRemoteFr);
		logoView = (ImageView)findViewById(R.id.logo_image_view);
		demoView = (TextView)findViewById(R.id.login_demo_view);
		logoView.setVisibility(View.VISIBLE);
		remoteCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this));
		SmartSocket.EnableLogPrint((byte)0);
		
		//得到屏幕分辩率
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int w=metrics.widthPixels,h=metrics.heightPixels;
		// The screen size is saved to preferences and also kept in AppConfig statics for other
		// screens.
		PreferencesHelper.saveInt(this, AppConfig.widthKey, w);
		PreferencesHelper.saveInt(this, AppConfig.heightKey, h);
		AppConfig.screenWidth=w;
		AppConfig.screenHeight=h;
		Log.d("ControlPanel","Main--- the device density = , and w_pixels * h_pixels "  + w + " * " + h);
		
		// The launcher's install-shortcut broadcast is sent only once. Saving short_exit stops it
		// from repeating, and the duplicate extra set to false asks the launcher not to add a
		// second icon.
		if(!PreferencesHelper.getBoolean(this, "short_exit")){
			Intent shortcutIntent = new  Intent(this,LoginActivity.class);
			shortcutIntent.setAction(Intent.ACTION_MAIN);
			shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			intent.putExtra("duplicate", false);
			
			ApplicationInfo applicationInfo = getApplicationInfo();
			intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(applicationInfo.labelRes));
			Parcelable icon = Intent.ShortcutIconResource.fromContext(this, applicationInfo.icon);
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,icon);
			intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			sendBroadcast(intent);
			PreferencesHelper.saveBoolean(this, "short_exit", true);
		}
		
		final boolean isRemote = PreferencesHelper.getBoolean(this, "is_remote");
		remoteCheckBox.setChecked(isRemote);
		// Underlines the register link and keeps its text anti-aliased.
		registerLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		loginButton.setOnClickListener(this);
		registerLink.setOnClickListener(this);
		accountManagerView.setOnClickListener(this);
		demoView.setOnClickListener(this);
		// An empty default keeps zoneDescription non-null, because onResume calls equals on it.
		zoneDescription = PreferencesHelper.getString(this, "zone_selected_des", "");
		
		b.a(); 
		if(NetworkMonitor.isNetworkAvailable(this)){
			b.a(this);
			b.b();
			b.a(new UpdateCallback(this));
		}
		a.d(this);
		com.umeng.fb.b.a(this, com.umeng.fb.a.AlertDialog);
	}
	
	/** Opens the login screen for a zone reached through a server. */
	void openLoginDialog() {
		// Takes the description from spinner row 0, not the selected row; this needs the cursor
		// adapter set in onResume and at least one row.
		zoneDescription = ((Cursor) zoneSpinner.getItemAtPosition(0)).getString(1);
		startActivity(new Intent(this, AccountLogin.class));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// Back calls closeActivity and returns false without calling super, so the default
				// back handling never runs here.
				closeActivity();
				return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Handle item selection
		switch (id) {
		case R.id.action_setting:
			Intent intent = new Intent();
			intent.setClass(this, AboutInfo.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		// Every item, handled or not, is reported as consumed.
		return true;

	}

	@Override
	protected void onResume() {
		super.onResume();
	    // A new cursor and adapter are built on every resume, so accounts added in
	    // MultiAccountManager appear when the user returns.
	    Cursor cursor = this.getContentResolver().query(AccountColumns.CONTENT_URI, projection, null, null, null);
		AccountCursorAdapter infoAdapter = new AccountCursorAdapter(this,this,cursor);
		zoneSpinner.setAdapter(infoAdapter);
		
		// Scans the rows for the first description equal to zoneDescription. With rows Home and
		// Office and zoneDescription Office, the index becomes 1.
		if(!zoneDescription.equals("")){
			Cursor tCursor = this.getContentResolver().query(AccountColumns.CONTENT_URI, projection, null, null, null);
			tCursor.moveToFirst();
			int i = 0;
			while (!tCursor.isAfterLast()) {
				final String desc = tCursor.getString(1);
				if(desc.equals(zoneDescription)){
					selectedZoneIndex = i;
					break;
				}
				i++; tCursor.moveToNext();
			}
			tCursor.close();
	   }
		
		savedZoneIndex = -1;
		// A match is selected with animation; otherwise the first row is selected.
		if(-1!=selectedZoneIndex) 
			zoneSpinner.setSelection(selectedZoneIndex,true);
		else
			zoneSpinner.setSelection(0);
		zoneSpinner.setOnItemSelectedListener(new AccountSelectionListener(this));
		
		// On each resume with has_account set, a local login starts automatically with the stored
		// address and port, or the defaults shown; the port field also shows that port.
		final boolean isAccount = PreferencesHelper.getBoolean(this, "has_account");
		final String ipAddress = PreferencesHelper.getString(this, "local_addr", "192.168.2.1");
		final int defaultPort = PreferencesHelper.getInt(this, "port", 9000);
		portInput.setText(String.valueOf(defaultPort));
		if (isAccount) {
			LogInHelper localLogin = LogInHelper.getInstance(this, true);
			localLogin.logInLocal(ipAddress, defaultPort);
		}
		LoginManager.init();
		LoginManager.attach(this);
	}
	
	
}
