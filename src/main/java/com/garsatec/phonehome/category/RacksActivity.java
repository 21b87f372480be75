/*
 * Remote-control screen for a rack device: each status button writes its code into byte 3 of a
 * five-byte packet, sends it through ControlSender and shows the matching label. The packet starts
 * as the code from the launching intent, with byte 4 replaced by the factory type. The last status
 * is kept in the private "racks_info" preferences under a key built from the received code;
 * onCreate shows it and onPause writes it back.
 */
package com.garsatec.phonehome.category;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.ByteUtils;
import com.garsatec.phonehome.control.ControlSender;

public class RacksActivity extends ThemeActivity implements OnClickListener {

	/**
	 * Last code picked on a status button; seeded from the intent's "status" extra and saved in
	 * onPause.
	 */
	private byte status;
	
	private Button modeTwoButton;
	private Button modeZeroButton;
	private Button modeOneButton;
	private Button modeFiveButton;
	private Button modeThreeButton;
	private Button modeFourButton;
	private Button modeSixteenButton;

	private TextView  closeLabel;
	private TextView  powerLabel;
	private TextView  offLabel;
	private TextView  onLabel;
	private TextView titleText;
	
	private TextView statusText;

	/**
	 * Outgoing buffer: byte 3 carries the command, byte 4 the factory type, the rest the received
	 * code.
	 */
	byte[] packet = new byte[5];

	/**
	 * Empty until onCreate builds it from the received code.
	 */
	private String codeKey ="";
	private final String prefsName="racks_info";

	public RacksActivity() {
	}
	
	private void setStatusText(int resId){
		statusText.setText(resId);
	}
	
	/**
	 * Codes outside 0–5 and 16 fall to the empty default and leave the label as it was; the cases
	 * match the values onClick writes into byte 3.
	 */
	private void applyStatus(int status){
		switch (status) {
		case 0:
			setStatusText(R.string.racks_stop);
			break;
		case 1:
			setStatusText(R.string.racks_fwd);
			break;
		case 2:
			setStatusText(R.string.racks_up);
			break;
		case 3:
			setStatusText(R.string.racks_up_slow);
			break;
		case 4:
			setStatusText(R.string.racks_fwd_slow);
			break;
		case 5:
			setStatusText(R.string.racks_down);
			break;
		case 16:
			setStatusText(R.string.racks_feed);
			break;
		default:
		}
	}
	
	/**
	 * Power on, from RacksClickListener: sends 1 as power off sends 0, and, like it, leaves the
	 * status and its label as they are.
	 */
	void handleClick() {
		packet[3] = (byte) 1;
		ControlSender.sendElectric(this, packet);
	}

	@Override
	public void onClick(View v) {
		// Status buttons send their code and record it; power off, back and title power return
		// early, so they neither change status nor redraw the label.
		switch (v.getId()) {
		case R.id.power_off:
			packet[3] = (byte) 0;
			ControlSender.sendElectric(this,packet);
			return;
		case R.id.racks_stop:
			packet[3] = (byte) 0;
			ControlSender.sendElectric(this,packet);
			status=0;
			break;
		case R.id.racks_fwd:
			packet[3] = (byte) 1;
			ControlSender.sendElectric(this,packet);
			status=1;
			break;
		case R.id.racks_fwd_slow:
			packet[3] = (byte) 4;
			ControlSender.sendElectric(this,packet);
			status=4;
			break;
		case R.id.racks_up:
			packet[3] = (byte) 2;
			ControlSender.sendElectric(this,packet);
			status=2;
			break;
		case R.id.racks_up_slow:
			packet[3] = (byte) 3;
			ControlSender.sendElectric(this,packet);
			status=3;
			break;
		case R.id.racks_down:
			packet[3] = (byte) 5;
			ControlSender.sendElectric(this,packet);
			status=5;
			break;
		case R.id.racks_feed:
			packet[3] = (byte) 16;
			ControlSender.sendElectric(this,packet);
			status=16;
			break;
		case R.id.title_back:
			finish();
			return;
		case R.id.title_power:
			// Sends the same code as the feed button but keeps the recorded status.
			packet[3] = (byte) 16;
			ControlSender.sendElectric(this,packet);
			return;
		}

		applyStatus(status);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.racks_layout);

		titleText = (TextView)findViewById(R.id.title_text);
		closeLabel = (TextView)findViewById(R.id.title_back);
		offLabel = (TextView)findViewById(R.id.power_off);
		onLabel = (TextView)findViewById(R.id.power_on);
		powerLabel = (TextView)findViewById(R.id.title_power);
		powerLabel.setVisibility(View.VISIBLE);

		modeTwoButton = (Button)findViewById(R.id.racks_up);
		modeZeroButton = (Button)findViewById(R.id.racks_stop);
		modeOneButton = (Button)findViewById(R.id.racks_fwd);
		modeFiveButton = (Button)findViewById(R.id.racks_down);
		modeThreeButton = (Button)findViewById(R.id.racks_up_slow);
		modeFourButton = (Button)findViewById(R.id.racks_fwd_slow);
		modeSixteenButton = (Button)findViewById(R.id.racks_feed);

		closeLabel.setOnClickListener(this);
		powerLabel.setOnClickListener(this);
		offLabel.setOnClickListener(this);
		RacksClickListener onCommandListener = new RacksClickListener(this);
		onLabel.setOnClickListener(onCommandListener);
		
		
		modeTwoButton.setOnClickListener(this);
		modeZeroButton.setOnClickListener(this);
		modeOneButton.setOnClickListener(this);
		modeFiveButton.setOnClickListener(this);
		modeThreeButton.setOnClickListener(this);
		modeFourButton.setOnClickListener(this);
		modeSixteenButton.setOnClickListener(this);
		
		statusText = (TextView)findViewById(R.id.racks_status);
		
		Bundle extras = getIntent().getExtras();

		byte[] receivedPacket = extras.getByteArray("electriccode");
		// The received code must be at most five bytes, or arraycopy throws; byte 4 is overwritten
		// just below.
		System.arraycopy(receivedPacket, 0, packet, 0, receivedPacket.length);

		String categoryDescription = extras.getString("description");
		titleText.setText(categoryDescription);
		codeKey = ByteUtils.bytesToDisplayString(receivedPacket);
		packet[4] = extras.getByte("factoryType");
		// Status comes from the intent, while the label shows the stored value, default 5 (down).
		// Leaving without pressing a status button saves this intent value, not the one displayed.
		status = extras.getByte("status");
		
		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		applyStatus(prefs.getInt(codeKey, 5));
	}
	
	

	@Override
	protected void onPause() {
		super.onPause();

		byte currentStatus = status;

		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();

		// Widened to int; for codes 0 to 16 the stored number equals the code.
		editor.putInt(codeKey, currentStatus);

		editor.commit();

	}

}
