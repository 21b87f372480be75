/*
 * Drives an air conditioner from a screen of mode and fan buttons. Each button writes a seven-bit
 * code into byte 3 of a six-byte command, sends it, records it as lastCode and shows the matching
 * temperature label. Bit 7 of that byte carries the power flag: the power button toggles it
 * locally, and it goes out only with the next command. lastCode is read from shared preferences in
 * onCreate, under a key built from the device code, and written back in onPause, so the label
 * survives leaving the screen.
 */
package com.garsatec.phonehome.category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.common.ByteUtils;

public class ConditionerActivity extends ThemeActivity implements
		View.OnClickListener {

	private TextView backView;
	private TextView hiddenLabel;
	private TextView titleView;
	private TextView tempView;

	private Button btnTempDown;
	private Button btnSwing;
	private Button btnFanLow;
	private Button btnFanHigh;
	private Button btnHeat;
	private Button btnCool;
	private Button btnDry;
	private Button btnAuto;
	private Button btnPower;

	/**
	 * Send counter for byte 5. It is written before incrementing and wraps after 127.
	 */
	private byte sequence = 0;
	private byte[] cmd = new byte[6];
	private boolean powerOn = true;
	private int lastCode = -1;
	/**
	 * Preferences key per device, built from the device code's display string.
	 */
	private String storageKey = "";
	private final String prefsName = "air_info";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.air_conditioner);

		backView = (TextView) findViewById(R.id.head_button);
		btnSwing = (Button) findViewById(R.id.btn_on);
		btnTempDown = (Button) findViewById(R.id.btn_off);
		hiddenLabel = (TextView) findViewById(R.id.head_hidden_button);
		titleView = (TextView) findViewById(R.id.head_title);
		hiddenLabel.setVisibility(View.GONE);
		btnFanLow = (Button) findViewById(R.id.btn_fan_low);
		btnFanHigh = (Button) findViewById(R.id.btn_fan_high);
		btnHeat = (Button) findViewById(R.id.btn_air_heat);
		btnCool = (Button) findViewById(R.id.btn_air_cool);
		btnDry = (Button) findViewById(R.id.btn_air_dry);
		btnAuto = (Button) findViewById(R.id.btn_air_auto);
		btnPower = (Button) findViewById(R.id.btn_air_power);

		backView.setOnClickListener(this);
		btnSwing.setOnClickListener(this);
		btnTempDown.setOnClickListener(this);
		btnFanLow.setOnClickListener(this);
		btnFanHigh.setOnClickListener(this);
		btnHeat.setOnClickListener(this);
		btnCool.setOnClickListener(this);
		btnDry.setOnClickListener(this);
		btnAuto.setOnClickListener(this);
		btnPower.setOnClickListener(this);
		tempView = (TextView) findViewById(R.id.air_temp);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		byte[] electricCode = bundle.getByteArray("electriccode");
		System.arraycopy(electricCode, 0, cmd, 0, electricCode.length);
		storageKey = ByteUtils.bytesToDisplayString(electricCode);
		String description = bundle.getString("description");
		titleView.setText(description);
		// Byte 4 is zeroed after the copy, whatever the code held there. The code must be at most
		// six bytes.
		cmd[4] = 0;
		// Runs before any send, so bit 7 of byte 3 starts cleared for power on.
		updatePowerView();
		SharedPreferences prefs = getSharedPreferences(prefsName, 0);
		// The default 60 is 0x3C, which updateMode shows as cond_16.
		int temp = prefs.getInt(storageKey, 60);
		// onPause saves lastCode, so if no button is pressed the saved value is stored again.
		lastCode = temp;
		updateMode(temp);
	}

	@Override
	protected void onPause() {
		super.onPause();
		int temp = lastCode;
		SharedPreferences prefs = getSharedPreferences(prefsName, 0);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(storageKey, temp);
		// commit writes synchronously, so the value is stored before the pause completes.
		edit.commit();
	}

	private void sendCommand(byte code) {

		// Clears the low seven bits but keeps the power flag in bit 7. For example, with power
		// off, 0x80 | 0x41 gives 0xC1.
		cmd[3] &= ~0x7f;
		cmd[3] = (byte) (cmd[3] | code);
		cmd[5] = sequence;

		ControlSender.sendElectric(this, cmd, 6);
		sequence++;
	}

	private void showTemperature(int resId) {
		tempView.setText(resId);
	}

	private void updatePowerView() {
		if (powerOn) {
			// In the command, bit 7 set means off, so clearing it marks on.
			cmd[3] &= ~0x80;
			btnPower.setTextColor(Color.WHITE);
		} else {
			cmd[3] = (byte) (cmd[3] | 0x80);
			btnPower.setTextColor(Color.RED);
		}
		int resId = powerOn ? R.string.cond_on : R.string.cond_off;
		btnPower.setText(resId);
	}

	private void updateMode(int mode) {
		switch (mode) {
		// Codes 0x3C to 0x43 map in order to cond_16 through cond_23. Any other value, including
		// the initial lastCode of -1, shows cond_16.
		case 0x3C:
			showTemperature(R.string.cond_16);
			break;
		case 0x3D:
			showTemperature(R.string.cond_17);
			break;
		case 0x3E:
			showTemperature(R.string.cond_18);
			break;
		case 0x3F:
			showTemperature(R.string.cond_19);
			break;
		case 0x40:
			showTemperature(R.string.cond_20);
			break;
		case 0x41:
			showTemperature(R.string.cond_21);
			break;
		case 0x42:
			showTemperature(R.string.cond_22);
			break;
		case 0x43:
			showTemperature(R.string.cond_23);
			break;
		default:
			showTemperature(R.string.cond_16);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_on:
			// Same bit handling as sendCommand, but sent with the default five bytes, so byte 5
			// and the sequence counter are left out.
			cmd[3] &= ~0x7f;
			cmd[3] = (byte) (cmd[3] | 0x3d);
			ControlSender.sendElectric(ConditionerActivity.this, cmd);
			lastCode = 0x3D;
			break;
		case R.id.btn_fan_low:
			sendCommand((byte) 0x43);
			lastCode = 0x43;
			break;
		case R.id.btn_fan_high:
			sendCommand((byte) 0x42);
			lastCode = 0x42;
			break;
		case R.id.btn_air_power:
			powerOn = !powerOn;
			updatePowerView();
			// Returns early: the toggle neither sends nor redraws the label, and the new flag goes
			// out with the next command.
			return;
		case R.id.btn_air_heat:
			sendCommand((byte) 0x41);
			lastCode = 0x41;
			break;
		case R.id.btn_air_cool:
			sendCommand((byte) 0x40);
			lastCode = 0x40;
			break;
		case R.id.btn_air_dry:
			sendCommand((byte) 0x3F);
			lastCode = 0x3F;
			break;
		case R.id.btn_air_auto:
			sendCommand((byte) 0x3E);
			lastCode = 0x3E;
			break;
		case R.id.btn_off:
			sendCommand((byte) 0x3C);
			lastCode = 0x3C;
			break;
		case R.id.head_button:
			// After finish, the label update below still runs.
			this.finish();
			break;
		default:
			break;
		}
		// The sent code doubles as the label key; for example, fan low sends 0x43 and shows
		// cond_23.
		updateMode(lastCode);
	}
}
