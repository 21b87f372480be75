/*
 * Screen for a sweeper: action buttons and power labels put a command code in the low seven bits
 * of byte 3 of a five-byte packet, while a toggle sets or clears the top bit, which every later
 * command keeps. The packet comes from the launching intent, with the factory type in byte 4.
 */
package com.garsatec.phonehome.category;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;

public class Sweeper extends ThemeActivity implements OnClickListener {

	/**
	 * Starts true without touching packet[3], so until the first toggle bit 7 is whatever the
	 * received code carried.
	 */
	private boolean enabled = true;

	private TextView sweepLabelA;
	private TextView sweepLabelB;

	private TextView titleText;
	private TextView backLabel;
	private TextView powerLabel;

	private Button stopButton;
	private Button toggleButton;

	private Button buttonA;
	private Button buttonD;
	private Button buttonB;
	private Button buttonC;
	private Button buttonE;

	private byte[] packet = new byte[5];

	// keeps the high flag bit and replaces the command bits
	private void sendCommand(byte command) {
		// The mask keeps only bit 7: with packet[3] at 0x80 and command 24 (0x18), the result is
		// 0x98. Codes must stay below 0x80 or they would set that bit.
		packet[3] &= ~0x7f;
		packet[3] |= command;

		ControlSender.sendElectric(this, packet);
	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.sweeper_a:
			// Action codes run from 24 to 28, A, E, B, D, C in that order; power uses 0x16 and
			// 0x17.
			byte ACommand = (byte) 24;

			sendCommand(ACommand);
			break;
		case R.id.sweeper_b:
			byte BCommand = (byte) 26;

			sendCommand(BCommand);
			break;

		case R.id.sweeper_c:
			byte cCommand = (byte) 28;

			sendCommand(cCommand);
			break;

		case R.id.sweeper_d:
			byte dCommand = (byte) 27;

			sendCommand(dCommand);
			break;

		case R.id.sweeper_e:
			byte eCommand = (byte) 25;

			sendCommand(eCommand);
			break;
		case R.id.power_off:
			byte command = (byte) 0x16;
			sendCommand(command);
			break;
		case R.id.power_on:
			byte xcommand = (byte) 0x17;
			sendCommand(xcommand);
			break;
		case R.id.sweeper_toggle:
			// Only the flag bit changes here; nothing is sent until the next command.
			enabled = !enabled;
			
			if (enabled) {
				// Clears bit 7 and keeps the command bits.
				packet[3] &= (byte)0x7f;
				this.toggleButton.setTextColor(Color.WHITE);
			} else {
				packet[3] |= (byte)0x80;
				this.toggleButton.setTextColor(Color.RED);
			}

			int resId = enabled ? R.string.real_open : R.string.real_close;
			toggleButton.setText(resId);
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sweeper_layout);

		titleText = (TextView)findViewById(R.id.title_text);
		backLabel = (TextView)findViewById(R.id.title_back);

		sweepLabelA = (TextView)findViewById(R.id.power_off);
		sweepLabelB = (TextView)findViewById(R.id.power_on);
		powerLabel = (TextView)findViewById(R.id.title_power);
		powerLabel.setVisibility(View.INVISIBLE);

		buttonA = (Button)findViewById(R.id.sweeper_a);
		buttonD = (Button)findViewById(R.id.sweeper_d);

		buttonB = (Button)findViewById(R.id.sweeper_b);
		buttonC = (Button)findViewById(R.id.sweeper_c);
		buttonE = (Button)findViewById(R.id.sweeper_e);

		stopButton = (Button)findViewById(R.id.sweeper_stop);
		toggleButton = (Button)findViewById(R.id.sweeper_toggle);

		Bundle extras = getIntent().getExtras();
		byte[] receivedPacket = extras.getByteArray("electriccode");
		System.arraycopy(receivedPacket, 0, packet, 0, receivedPacket.length);
		// The received code must be at most five bytes, or arraycopy throws; byte 4 is then
		// replaced.
		packet[4] = extras.getByte("factoryType");
		String categoryDocument = extras.getString("description");
		titleText.setText(categoryDocument);

		backLabel.setOnClickListener(this);
		powerLabel.setOnClickListener(this);
		sweepLabelA.setOnClickListener(this);
		sweepLabelB.setOnClickListener(this);

		buttonA.setOnClickListener(this);
		buttonD.setOnClickListener(this);
		buttonB.setOnClickListener(this);
		buttonC.setOnClickListener(this);
		buttonE.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
	}
}
