/*
 * Screen for a simple lamp with two modes and a brightness level. Mode actions send 0 or 2 in byte
 * 3 and set the title; ok sends the brightness plus 17 and saves it. The mode is stored in
 * "simlamp_info" by onPause and the brightness in "simlamp_info_bri" by ok, each under a key from
 * the received code, and onCreate shows both stored values.
 */
package com.garsatec.phonehome.category;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.ByteUtils;
import com.garsatec.phonehome.control.ControlSender;

public class SimLampActivity extends ThemeActivity implements OnClickListener {

	private Button closeButton;
	private TextView titleText;

	private byte mode;
	private Button lampOnButton;
	private SeekBar brightnessBar;
	private TextView levelLabel;

	private Button hiddenButton;

	private byte[] packet = new byte[5];

	/**
	 * The brightness key appends "1" to this key.
	 */
	private String prefsKey = "";
	private String brightnessKey = "";

	private final String prefsName = "simlamp_info";
	private final String brightnessPrefsName = "simlamp_info_bri";

	/**
	 * Level without the offset of 17; ok sends and saves whatever it holds.
	 */
	byte brightness;

	private void showTitle(int resStringId) {
		this.titleText.setText(resStringId);
	}

	/**
	 * Only 2 picks the white title; 0 and every other value show the light title.
	 */
	private void showMode(int mode) {
		switch (mode) {
		case 0:
			showTitle(R.string.light_title);
			break;
		case 2:
			showTitle(R.string.white_title);
			break;
		default:
			showTitle(R.string.light_title);
		}
	}

	/**
	 * Updates both label and bar, so a restored level also moves the bar.
	 */
	final void showBrightness(int level) {

		String levelLabelText = this.getString(R.string.level_title, Integer.valueOf(level));

		levelLabel.setText(levelLabelText);

		brightnessBar.setProgress(level);
	}

	private void doBack() {
		this.finish();
	}

	public void doWhite(View v) {
		byte targetMode = (byte) (0x02);

		packet[3] = targetMode;

		ControlSender.sendElectric(this, packet);

		this.mode = targetMode;

		showMode(this.mode);
	}

	public void powerOff(View v) {
		byte targetMode = (byte) 0;

		packet[3] = targetMode;
		ControlSender.sendElectric(this, packet);

		this.mode = targetMode;
		showMode(this.mode);
	}

	public void ok(View v) {
		// Brightness 5 goes out as 22; onCreate subtracts 17 from a status of 17 or more to get it
		// back.
		byte brightnessLevel = (byte) (brightness + 0x11);

		packet[3] = brightnessLevel;

		ControlSender.sendElectric(this, packet);

		// save brightness
		byte savedBrightness = brightness;
		SharedPreferences prefs = getSharedPreferences(brightnessPrefsName,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Kept apart from the mode, which onPause writes to the other file.
		editor.putInt(brightnessKey, savedBrightness);
		editor.commit();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// back
		case R.id.simlamp_back:
			doBack();
			break;
		case R.id.simlamp_power:
			// Sends 16 without changing mode, so onPause still stores the previous mode.
			byte offCommand = (byte) (16);
			packet[3] = offCommand;
			ControlSender.sendElectric(this, packet);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simplelamp_layout);

		hiddenButton = (Button)findViewById(R.id.hidden_button_of_simlamp);
		hiddenButton.setVisibility(View.GONE);

		lampOnButton = (Button)findViewById(R.id.simlamp_power);
		closeButton = (Button)findViewById(R.id.simlamp_back);

		lampOnButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		this.titleText = (TextView)this.findViewById(R.id.simlamp_title);

		this.levelLabel = (TextView)this.findViewById(R.id.level_label);

		this.brightnessBar = (SeekBar)this.findViewById(R.id.brightness_bar);
		SimLampSeekBarListener onBrightnessListener = new SimLampSeekBarListener(
				this);
		brightnessBar.setOnSeekBarChangeListener(onBrightnessListener);

		Bundle extras = this.getIntent().getExtras();

		byte[] receivedPacket = extras.getByteArray("electriccode");

		prefsKey = ByteUtils.bytesToDisplayString(receivedPacket);
		brightnessKey = prefsKey + "1";

		System.arraycopy(receivedPacket, 0, packet, 0, receivedPacket.length);

		byte factoryType = extras.getByte("factoryType");

		packet[4] = factoryType;

		// Sign-extended: a byte with its high bit set becomes negative and matches neither branch
		// below.
		int status = (int)extras.getByte("status");
		Log.d("ControlPanel","SimpleLamp---current status = " + status);

		// 2 and 0 are modes, 17 and above carry a brightness level
		if (2 == status
				|| 0 == status) {
			mode = (byte)status;
		} else if (status >= 17) {
			status = status - 17;
			brightness = (byte)status;
		}

		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

		// Defaults to 0, the light title, when nothing is stored yet.
		int modeStored = prefs.getInt(prefsKey, 0);

		showMode(modeStored);
		
		SharedPreferences brightnessPrefs = getSharedPreferences(brightnessPrefsName, MODE_PRIVATE);

		int brightnessStored = brightnessPrefs.getInt(brightnessKey, 0);

		showBrightness(brightnessStored);

	
	}

	@Override
	protected void onPause() {
		super.onPause();

		byte currentMode = this.mode;

		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt(prefsKey, currentMode);

		editor.commit();
	}
}
