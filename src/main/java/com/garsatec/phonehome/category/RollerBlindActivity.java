/*
 * Screen for a roller blind: down, stop and up are handed to a MovingView, which receives the
 * packet, record id and last status from the launching intent. Only the title power button sends
 * from here, code 0x10 in byte 3.
 */
package com.garsatec.phonehome.category;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.view.MovingView;

public class RollerBlindActivity extends ThemeActivity implements OnClickListener {

	private MovingView movingView;
	private int recordId;

	private TextView downButton;
	private TextView stopButton;
	private TextView upButton;

	private TextView backLabel;
	private TextView titleText;

	private byte[] packet = new byte[5];

	private TextView powerLabel;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.moving_down:
			// Down, stop and up call into MovingView; this activity sends no packet for them.
			movingView.confirmUnlock();
			break;

		case R.id.moving_stop:
			movingView.sendStop();
			break;

		case R.id.moving_up:
			movingView.cancelUnlock();
			break;
		case R.id.title_back:
			finish();
			break;
		case R.id.title_power:
			packet[3] = (byte)0x10;
			ControlSender.sendElectric(this, packet);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rollerblind_layout);

		titleText = (TextView)findViewById(R.id.title_text);
		backLabel = (TextView)findViewById(R.id.title_back);

		powerLabel = (TextView)findViewById(R.id.title_power);
		powerLabel.setVisibility(View.VISIBLE);

		downButton = (TextView)findViewById(R.id.moving_down);
		stopButton = (TextView)findViewById(R.id.moving_stop);
		upButton = (TextView)findViewById(R.id.moving_up);

		downButton.setBackgroundResource(R.drawable.common_down_button_state);
		stopButton.setBackgroundResource(R.drawable.common_stop_button_state);

		backLabel.setOnClickListener(this);
		downButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		powerLabel.setOnClickListener(this);

		movingView = (MovingView)findViewById(R.id.moving_view);

		Bundle extras = getIntent().getExtras();

		byte[] receivedPacket = extras.getByteArray("electriccode");
		System.arraycopy(receivedPacket, 0, packet, 0, receivedPacket.length);
		// Set before setCommandBuffer below, so the view's buffer carries the factory type.
		packet[4] = extras.getByte("factoryType");

		String categoryDocument = extras.getString("description");
		titleText.setText(categoryDocument);
		recordId = extras.getInt("_id");

		byte status = extras.getByte("status");

		movingView.setRestoreMode(status);
		movingView.setRecordId(recordId);
		
		// Status 2 draws the blind at the top, 1 at the bottom; other values leave the view's
		// default drawing.
		if (2 == status) {
			movingView.drawTop();
		} else if (1 == status) {
			movingView.drawBottom();
		}

		// Passed last, once byte 4 holds the factory type.
		movingView.setCommandBuffer(packet);
	}
}
