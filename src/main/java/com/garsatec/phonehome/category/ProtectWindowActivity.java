/*
 * Screen driven through a MovingView: play, pause and reset call its methods, while the visible
 * alarm button writes 0x10 into byte 3 and sends the code itself. onCreate copies the Intent's
 * five-byte code, sets byte 4 from "factoryType" and hands the array, the record id and the status
 * to the MovingView.
 */
package com.garsatec.phonehome.category;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.view.MovingView;

public class ProtectWindowActivity extends ThemeActivity implements View.OnClickListener {
	private TextView titleView;
	private TextView closeView;
	private TextView playButton;
	private TextView pauseButton;
	private TextView resetButton;
	private byte[] commandBytes = new byte[5];
	private MovingView movingView;
	private TextView alarmView;
	@Override
	public void onClick(View view) {
		switch (view.getId())
		{
		case R.id.imageview_button_play:
			movingView.confirmUnlock();
			break;
		case R.id.imageview_button_pause:
			movingView.sendStop();
			break;
		case R.id.imageview_button_reset:
			movingView.cancelUnlock();
			break;
		case R.id.button_close:
			finish();
			break;
		case R.id.button_hidden:
			// Play, pause and reset send through the MovingView, which shares this buffer.
			commandBytes[3] = 0x10;
			ControlSender.sendElectric(this, commandBytes);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wireless_alarm);
		titleView = (TextView) findViewById(R.id.text_header);
		closeView = (TextView)findViewById(R.id.button_close);
		alarmView = (TextView) findViewById(R.id.button_hidden);
		// The header's hidden button is shown here and serves as the alarm button.
		alarmView.setVisibility(View.VISIBLE);
		playButton = (TextView) findViewById(R.id.imageview_button_play);
		resetButton = (TextView) findViewById(R.id.imageview_button_reset);
		pauseButton = (TextView) findViewById(R.id.imageview_button_pause);
		playButton.setBackgroundResource(R.drawable.button_left_grey);
		resetButton.setBackgroundResource(R.drawable.button_right);
		movingView = (MovingView) findViewById(R.id.movingView);
		movingView.resetImage();
		closeView.setOnClickListener(this);
		alarmView.setOnClickListener(this);
		playButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		pauseButton.setOnClickListener(this);
		Bundle extraValues = getIntent().getExtras();
		byte [] value = extraValues.getByteArray("electriccode");
		// The Intent must carry extras with an "electriccode" array of at most five bytes, or this
		// line throws.
		System.arraycopy(value, 0, commandBytes, 0, value.length);
		String description = extraValues.getString("description");
		titleView.setText(description);
		// Bundle.getByte returns 0 when the key is absent, as getInt does for "_id" below.
		commandBytes[4] = extraValues.getByte("factoryType");
		byte status =  extraValues.getByte("status");
		int controlId =	extraValues.getInt("_id");
		movingView.setRecordId(controlId);
		// Called after byte 4 is set, so the array handed over already holds the full code.
		movingView.setCommandBuffer(commandBytes);
		movingView.setRestoreMode(status);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
