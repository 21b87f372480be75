/*
 * Projector remote: each button puts a code into the low seven bits of byte 3 of the five-byte
 * code from the launching Intent and sends it through ControlSender, with no list-mode offset. The
 * lamp button flips lampOn, which sets or clears bit 7 of byte 3 without sending, so the next
 * command carries it. The close button finishes the screen.
 */
package com.garsatec.phonehome.category;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;

public class ProjectorActivity extends ThemeActivity implements View.OnClickListener {

	private Button inputButton;
	private Button menuButton;
	private Button upButton;
	private Button downButton;
	private Button leftButton;
	private Button okButton;
	private Button lampButton;
	private Button exitButton;

	private TextView titleView;
	private TextView backView;
	private TextView forwardView;
	private TextView closeView;
	private TextView hiddenView;
	private byte[] commandBytes = new byte[5];
	private boolean lampOn = true;

	/**
	 * 发送命令
	 * @param code
	 */
	private void sendCommand(byte code)
	{
		// Clears the old code but keeps bit 7; example: with the lamp off byte 3 holds 0x80, so
		// the button_right code 0x1D goes out as 0x9D.
		commandBytes[3] &= ~0x7F;
		commandBytes[3] |= code;
		ControlSender.sendElectric(this, commandBytes);
	}

	/**
	 * The label names the action the next press takes, so it reads off while lampOn is true.
	 */
	private void updateLampButton()
	{
		if (lampOn)
		{
			commandBytes[3] &= 0x7F;
			lampButton.setTextColor(Color.WHITE);
		}
		else
		{
			commandBytes[3] |= 0x80;
			lampButton.setTextColor(Color.RED);
		}
		int resid = lampOn ? R.string.off : R.string.on;
		lampButton.setText(resid);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id)
		{
		case R.id.button_close:
			finish();
			break;
		case R.id.button_backward:
			sendCommand((byte) 0x16);
			break;
		case R.id.button_forward:
			sendCommand((byte) 0x17);
			break;
		case R.id.imagebutton_main_control_repeat:
			sendCommand((byte) 0x1A);
			break;
		case R.id.imagebutton_main_control_shuffle:
			sendCommand((byte) 0x1B);
			break;
		case R.id.imagebutton_main_control_fast_forward:
			sendCommand((byte) 0x19);
			break;
		case R.id.imagebutton_main_control_rewind:
			sendCommand((byte) 0x18);
			break;
		case R.id.button_exit:
			sendCommand((byte) 0x1C);
			break;
		case R.id.button_right:
			sendCommand((byte) 0x1D);
			break;
		case R.id.button_lamp:
			// Flipping the flag sends nothing; only later commands carry the new bit 7.
			lampOn = ! lampOn;
			updateLampButton();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_projector);
		titleView = (TextView) findViewById(R.id.text_header);
		backView = (TextView) findViewById(R.id.button_backward);
		forwardView = (TextView) findViewById(R.id.button_forward);
		closeView = (TextView) findViewById(R.id.button_close);
		hiddenView = (TextView) findViewById(R.id.button_hidden);
		hiddenView.setVisibility(View.GONE);
		inputButton = (Button) findViewById(R.id.imagebutton_main_control_rewind);
		menuButton = (Button) findViewById(R.id.imagebutton_main_control_fast_forward);
		upButton = (Button) findViewById(R.id.imagebutton_main_control_repeat);
		downButton = (Button) findViewById(R.id.imagebutton_main_control_shuffle);
		leftButton = (Button) findViewById(R.id.button_left);
		okButton = (Button) findViewById(R.id.button_right);
		lampButton = (Button) findViewById(R.id.button_lamp);
		exitButton = (Button) findViewById(R.id.button_exit);

		closeView.setOnClickListener(this);
		hiddenView.setOnClickListener(this);
		backView.setOnClickListener(this);
		forwardView.setOnClickListener(this);
		inputButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		downButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		lampButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		byte [] value = extras.getByteArray("electriccode");
		// The Intent must carry extras with an "electriccode" array of at most five bytes, or this
		// line throws.
		System.arraycopy(value, 0, commandBytes, 0, value.length);
		String description = extras.getString("description");
		titleView.setText(description);
		// Byte 4 is cleared whatever the incoming code held.
		commandBytes[4] = 0;
		// Runs after the copy and the lampButton lookup, so bit 7 starts cleared and the label
		// reads off.
		updateLampButton();
	}
}
