/*
 * Curtain screen with two kinds of control: open and close send command 3 or 4 in byte 3 of a
 * five-byte packet, while down, stop and up go to a MovingView. The packet, record id and last
 * status come from the launching intent; the view gets the record id and packet before its restore
 * mode. Title power sends 0x10.
 */
package com.garsatec.phonehome.category;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.view.MovingView;

public class ShutterActivity extends ThemeActivity implements OnClickListener {

	private Button openButton;
	private TextView titleText;

	private Button closeButton;

	private MovingView movingView;
	private TextView downButton;
	private TextView stopButton;
	private TextView upButton;

	private byte[] packet = new byte[5];

	private TextView backLabel;
	private TextView powerLabel;

	/**
	 * Only byte 3 changes; the code bytes and the factory type in byte 4 stay as onCreate set
	 * them.
	 */
	private void sendCommand(byte command) {
		packet[3] = command;

		ControlSender.sendElectric(this, packet);
	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.shutter_open:
			byte openCommand = (byte) 3;
			sendCommand(openCommand);
			break;

		case R.id.shutter_close:
			byte closeCommand = (byte) 4;
			sendCommand(closeCommand);
			break;
		case R.id.title_power:
			byte command = (byte)(0x10);
			sendCommand(command);
			break;

		// These three delegate to MovingView; no packet goes out from here for them.
		case R.id.moving_down:
			movingView.confirmUnlock();
			break;

		case R.id.moving_stop:
			movingView.sendStop();
			break;
		case R.id.moving_up:
			movingView.cancelUnlock();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.curtain_layout);

		titleText = (TextView)findViewById(R.id.title_text);
		openButton = (Button)findViewById(R.id.shutter_open);
		closeButton = (Button)findViewById(R.id.shutter_close);

		backLabel = (TextView)findViewById(R.id.title_back);

		powerLabel = (TextView)findViewById(R.id.title_power);
		powerLabel.setVisibility(View.VISIBLE);

		downButton = (TextView)findViewById(R.id.moving_down);
		stopButton = (TextView)findViewById(R.id.moving_stop);
		upButton = (TextView)findViewById(R.id.moving_up);

		movingView = (MovingView)findViewById(R.id.moving_view);

		downButton.setBackgroundResource(R.drawable.common_down_button_state);
		stopButton.setBackgroundResource(R.drawable.common_stop_button_state);

		movingView = (MovingView)findViewById(R.id.moving_view);

		downButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		upButton.setOnClickListener(this);

		openButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		backLabel.setOnClickListener(this);
		powerLabel.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();

		byte[] receivedPacket = extras.getByteArray("electriccode");
		// The received code must be at most five bytes, or arraycopy throws; byte 4 is then
		// replaced by the factory type.
		System.arraycopy(receivedPacket, 0, packet, 0, receivedPacket.length);
		byte factoryType = extras.getByte("factoryType");
		packet[4] = factoryType;
		byte status = extras.getByte("status");

		int recordId = extras.getInt("_id");
		String categoryDocument = extras.getString("description");
		titleText.setText(categoryDocument);
		movingView.setRecordId(recordId);

		movingView.setCommandBuffer(packet);

		// The status only sets the restore mode; no top or bottom drawing is requested here.
		movingView.setRestoreMode(status);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
