/*
 * Drives a valve screen. A five-byte frame is seeded from the intent's "electriccode" bytes, with
 * byte 4 set to the "factoryType" extra, and each command button overwrites byte 3 and sends the
 * frame through ControlSender.sendElectric. onCreate also reads a status byte that picks the
 * starting icon; standby and on clicks change the icon, but off and reset do not.
 */
package com.garsatec.phonehome.category;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;

public class ValveActivity extends ThemeActivity implements OnClickListener {
	protected byte[] commandFrame = new byte[5];
	private TextView standbyButton, offButton, onButton, titleText,
			backButton, resetButton;
	private ImageView statusIcon;
	/**
	 * Static, so one value is shared by every ValveActivity instance in the process. onCreate
	 * overwrites it from the extra on each launch.
	 */
	private static byte status;
	private int deviceId;

	/**
	 * Each branch replaces all of byte 3, so nothing from an earlier command remains. Reset sends
	 * the same 0x02 as standby but leaves the icon as it is.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.valve_standby:
			commandFrame[3] = 0x02;
			ControlSender.sendElectric(this, commandFrame);
			statusIcon.setBackgroundResource(R.drawable.status_shutdown);
			break;
		case R.id.valve_on:
			commandFrame[3] = 0x01;
			ControlSender.sendElectric(this, commandFrame);
			statusIcon.setBackgroundResource(R.drawable.status_off);
			break;
		case R.id.valve_off:
			commandFrame[3] = 0x00;
			ControlSender.sendElectric(this, commandFrame);
			break;
		case R.id.btn_reset:
			commandFrame[3] = 0x02;
			ControlSender.sendElectric(this, commandFrame);
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_valve);
		titleText = (TextView) findViewById(R.id.txc_title);
		statusIcon = (ImageView) findViewById(R.id.txc_icon_status);
		backButton = (TextView) findViewById(R.id.btn_back);
		resetButton = (TextView) findViewById(R.id.btn_reset);
		standbyButton = (TextView) findViewById(R.id.valve_standby);
		onButton = (TextView) findViewById(R.id.valve_on);
		offButton = (TextView) findViewById(R.id.valve_off);
		backButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		onButton.setOnClickListener(this);
		standbyButton.setOnClickListener(this);
		offButton.setOnClickListener(this);
		Bundle bundle = getIntent().getExtras();
		byte[] command = bundle.getByteArray("electriccode");
		System.arraycopy(command, 0, commandFrame, 0, command.length);
		commandFrame[4] = bundle.getByte("factoryType");
		String description = bundle.getString("description");
		titleText.setText(description);
		status = (byte) bundle.getByte("status");
		// The int is cast to byte before widening back to int, so only its low 8 bits remain, read
		// as signed: 300 becomes 44 and 200 becomes -56.
		deviceId = (byte) bundle.getInt("_id");
		// 0x02 and 0x01 choose the icon. Any other value is replaced by 0x02, and the icon keeps
		// its layout default.
		if (0x02 == status) {
			statusIcon.setBackgroundResource(R.drawable.status_shutdown);
		} else if (0x01 == status) {
			statusIcon.setBackgroundResource(R.drawable.status_off);
		} else {
			status = 0x02;
		}
	}
}
