/*
 * Drives an RGB LED device from a screen with power buttons, a checkbox and a dial. It builds four
 * command arrays that share the device code from the launching intent in their first three bytes,
 * and it sends each one through ControlSender. The on and off buttons send the power command. The
 * checkbox sends a two-valued switch command and sets the dial's knob state. The static helpers
 * turn a dial angle into an RGB triple or a brightness byte. onCreate must fill the array prefixes
 * before any listener fires, because every send reuses these arrays in place.
 */
package com.garsatec.phonehome.category;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.view.DialView;

public class ColorLEDActivity extends ThemeActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/** Common button */
	private TextView titleView;
	private TextView btnOff;
	private TextView btnOn;
	private TextView btnBrightness;
	private TextView btnBack;

	/** ColorLED button, checkBox and dialView */
	CheckBox switchBox;
	DialView dialView;

	/**
	 * Replaced in onCreate by the intent's byte array. Only its first three bytes are copied into
	 * the commands, so it must hold at least three.
	 */
	private byte[] electricCode = new byte[4];
	/**
	 * Power command: bytes 0-2 hold the device code, byte 3 is set per click to 0xF4 for btn_on or
	 * 0xF0 for btn_off, and byte 4 is zero. It is sent with the default length of five.
	 */
	private byte[] cmdPower = new byte[5];
	/**
	 * Checkbox command of six bytes: the device code, then 0xF1, then zero, then 2 when checked or
	 * 1 when not.
	 */
	private byte[] cmdWarm = new byte[6];
	private static boolean initialized = false;
	/**
	 * Color command of eight bytes: the device code, then 0xF2, then zero, then red, green and
	 * blue in bytes 5-7, written by sendColor.
	 */
	byte[] cmdCool = new byte[8];
	/**
	 * Brightness command of six bytes: the device code, then 0xF3, then zero, then the level in
	 * byte 5, written by sendBrightness.
	 */
	byte[] cmdMode = new byte[6];

	private Handler handler = new ColorLedHandler(this);

	/** convert the dial angle to an RGB color and send it */
	static void sendColor(ColorLEDActivity activity, double angle) {
		// Maps a full turn onto 0-255 and walks six hue bands of about 42 steps each, raising or
		// lowering one channel by 6 per step. For example, angle π gives hue 127, which is the
		// third band, so green is 0xFF and blue is (127-85)*6 = 252. A hue above 255, from an
		// angle beyond 2π, matches no band and leaves all three bytes zero.
		int hue = (int) (angle / (2 * Math.PI) * 255.0);
		byte[] rgb = new byte[3];
		if (hue <= 42) {
			rgb[0] = (byte) 0xFF;
			rgb[1] = (byte) (hue * 6);
			rgb[2] = 0;
		} else if (hue > 42 && hue <= 85) {
			hue -= 42;
			// Clamped at zero because the top of the band goes below it: hue 85 becomes 43, and
			// 255 - 43*6 = -3, so red becomes 0.
			int value = 255 - hue * 6;
			rgb[0] = (byte) (value <= 0 ? 0 : value);
			rgb[1] = (byte) 0xFF;
			rgb[2] = 0;
		} else if (hue > 85 && hue <= 127) {
			rgb[0] = 0;
			rgb[1] = (byte) 0xFF;
			hue -= 85;
			rgb[2] = (byte) (hue * 6);
		} else if (hue > 127 && hue <= 170) {
			rgb[0] = 0;
			hue -= 127;
			int value = 255 - hue * 6;
			rgb[1] = (byte) (value <= 0 ? 0 : value);
			rgb[2] = (byte) 0xFF;
		} else if (hue > 170 && hue <= 212) {
			hue -= 170;
			rgb[0] = (byte) (hue * 6);
			rgb[1] = 0;
			rgb[2] = (byte) 0xFF;
		} else if (hue > 212 && hue <= 255) {
			rgb[0] = (byte) 0xFF;
			rgb[1] = 0;
			hue -= 212;
			int value = 255 - hue * 6;
			rgb[2] = (byte) (value <= 0 ? 0 : value);
		}
		// Only bytes 5-7 change, so the device code and the 0xF2 header set in onCreate stay in
		// place.
		System.arraycopy(rgb, 0, activity.cmdCool, 5, 3);
		ControlSender.sendElectric(activity, activity.cmdCool, 8);
	}

	/** convert the dial angle to a brightness value and send it */
	static void sendBrightness(ColorLEDActivity activity, double angle) {
		double ratio = angle / (2 * Math.PI);
		Log.d("Quentin", "the brightness is :    " + ratio);
		// Angle π gives ratio 0.5 and level 127. Levels above 127 wrap to a negative byte but keep
		// the same unsigned bit pattern.
		activity.cmdMode[5] = (byte) (int) (ratio * 255.0);
		ControlSender.sendElectric(activity, activity.cmdMode, 6);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry extras with an electriccode array and a description.
		// Without extras, bundle is null and this line throws.
		electricCode = bundle.getByteArray("electriccode");

		System.arraycopy(electricCode, 0, cmdPower, 0, 3);
		System.arraycopy(electricCode, 0, cmdWarm, 0, 3);
		System.arraycopy(electricCode, 0, cmdCool, 0, 3);
		System.arraycopy(electricCode, 0, cmdMode, 0, 3);
		cmdPower[4] = 0;

		cmdWarm[3] = (byte) 0xf1;
		cmdWarm[4] = 0;

		cmdCool[3] = (byte) 0xf2;
		cmdCool[4] = 0;

		cmdMode[3] = (byte) 0xf3;
		cmdMode[4] = 0;

		setContentView(R.layout.led_activity);
		titleView = (TextView) findViewById(R.id.head_title);
		btnOn = (TextView) findViewById(R.id.btn_on);
		btnOff = (TextView) findViewById(R.id.btn_off);
		btnBack = (TextView) findViewById(R.id.head_button);

		switchBox = (CheckBox) findViewById(R.id.cb_rgb);
		dialView = (DialView) findViewById(R.id.rgb_dial);
		btnBrightness = (TextView) findViewById(R.id.head_hidden_button);
		btnBrightness.setVisibility(View.VISIBLE);

		btnBack.setOnClickListener(this);
		btnBrightness.setOnClickListener(this);
		btnOn.setOnClickListener(this);
		btnOff.setOnClickListener(this);
		switchBox.setOnCheckedChangeListener(this);
		dialView.setOnClickListener(this);
		dialView.setHandler(handler);
		// Brings the dial in line with the checkbox's initial state, since the change listener
		// fires only on later changes.
		dialView.setKnobPressed(switchBox.isChecked());

		String description = bundle.getString("description");
		titleView.setText(description);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_on:
		case R.id.head_hidden_button:
			// The hidden header button shares the on command.
			cmdPower[3] = (byte) 0xF4;
			ControlSender.sendElectric(ColorLEDActivity.this, cmdPower);
			break;
		case R.id.btn_off:
			cmdPower[3] = (byte) 0xF0;
			ControlSender.sendElectric(ColorLEDActivity.this, cmdPower);
			break;
		case R.id.head_button:
			this.finish();
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_rgb:
			// The knob state follows the checkbox before the switch command goes out.
			dialView.setKnobPressed(isChecked);
			int c;
			if (isChecked) {
				c = 2;
			} else {
				c = 1;
			}
			cmdWarm[5] = (byte) c;
			ControlSender.sendElectric(this, cmdWarm, 6);
			break;
		default:
			break;
		}
	}

}
