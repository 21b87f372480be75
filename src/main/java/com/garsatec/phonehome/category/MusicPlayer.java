/*
 * Music remote screen: each command button puts a code into the low seven bits of byte 3 of the
 * five-byte code from the launching Intent and sends it through ControlSender. Two local toggles
 * shape what is sent: shuffleOn picks the plain code or the code plus 0x20, and powerOn decides
 * bit 7 of byte 3, which sendCommand keeps. Toggling either sends nothing; the next command
 * carries the change.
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

public class MusicPlayer extends ThemeActivity implements View.OnClickListener
{
	private TextView titleView;
	private TextView closeView;
	private TextView backButton;
	private TextView forwardButton;
	private TextView hiddenView;
	private Button rewindButton;
	private Button fastForwardButton;
	private Button repeatButton;
	private Button shuffleButton;
	private Button playlistButton;
	private Button shuffleToggleButton;
	private Button powerToggleButton;
	private boolean shuffleOn = true;
	private boolean powerOn = true;
	private TextView nextView;
	private TextView stopView;
	private TextView volumeView;
	private TextView muteView;
	private byte[] commandBytes = new byte[5];

	/**
	 * 发送命令
	 * @param code
	 */
	private void sendCommand(byte code)
	{
		// Clears the previous code but keeps bit 7, the power flag set by updatePowerButton.
		commandBytes[3] &= ~0x7F;
		if (shuffleOn)
		{
			commandBytes[3] |= code;
		}
		else
		{
			// Example: backward is 0x16 in shuffle mode and 0x36 in list mode; the largest code
			// here, 0x21, becomes 0x41, so bit 7 is never touched.
			commandBytes[3] |= code + 0x20;
		}
		ControlSender.sendElectric(this, commandBytes);
	}

	/**
	 * Sets or clears bit 7 of byte 3 from powerOn without sending; the label shows the action the
	 * next press takes, so it reads off while power is on.
	 */
	private void updatePowerButton()
	{
		if (powerOn)
		{
			commandBytes[3] &= 0x7F;
			powerToggleButton.setTextColor(Color.WHITE);
		}
		else
		{
			commandBytes[3] |= 0x80;
			powerToggleButton.setTextColor(Color.RED);
		}
		int resid = powerOn ? R.string.off : R.string.on;
		powerToggleButton.setText(resid);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id)
		{
		case R.id.button_close:
			finish();
			break;
		// 选项切换
		case R.id.button_shuffle:
			// Only the flag and the label change; nothing is sent.
			shuffleOn = ! shuffleOn;
			if (shuffleOn)
			{
				shuffleToggleButton.setText(R.string.play_mode_shuffle);
			}
			else
			{
				shuffleToggleButton.setText(R.string.play_mode_list);

			}
			break;
		case R.id.button_power:
			powerOn = ! powerOn;
			updatePowerButton();
			break;
		case R.id.button_backward:
			sendCommand((byte) 0x16);
			break;
		case R.id.button_forward:
			sendCommand((byte) 0x17);
			break;
		case R.id.button_playlist:
			sendCommand((byte) 0x1C);
			break;
		case R.id.imagebutton_main_control_rewind:
			sendCommand((byte) 0x18);
			break;
		case R.id.imagebutton_main_control_repeat:
			sendCommand((byte) 0x1a);
			break;
		case R.id.imagebutton_main_control_fast_forward:
			sendCommand((byte) 0x19);
			break;
		case R.id.imagebutton_main_control_shuffle:
			sendCommand((byte) 0x1b);
			break;
		case R.id.button_play:
			sendCommand((byte) 0x1e);
			break;
		case R.id.button_stop:
			sendCommand((byte) 0x1f);
			break;
		case R.id.button_volume_down:
			sendCommand((byte) 0x21);
			break;
		case R.id.button_mute_down:
			sendCommand((byte) 0x20);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_player);
		titleView = (TextView) findViewById(R.id.text_header);
		closeView = (TextView) findViewById(R.id.button_close);
		backButton = (TextView) findViewById(R.id.button_backward);
		forwardButton = (TextView) findViewById(R.id.button_forward);
		hiddenView = (TextView) findViewById(R.id.button_hidden);
		hiddenView.setVisibility(View.INVISIBLE);
		rewindButton = (Button) findViewById(R.id.imagebutton_main_control_rewind);
		fastForwardButton = (Button) findViewById(R.id.imagebutton_main_control_fast_forward);
		repeatButton = (Button) findViewById(R.id.imagebutton_main_control_repeat);
		shuffleButton = (Button) findViewById(R.id.imagebutton_main_control_shuffle);
		playlistButton = (Button) findViewById(R.id.button_playlist);
		shuffleToggleButton = (Button) findViewById(R.id.button_shuffle);
		// Matches the initial shuffleOn value of true.
		shuffleToggleButton.setText(R.string.play_mode_shuffle);
		powerToggleButton = (Button) findViewById(R.id.button_power);
		nextView = (TextView) findViewById(R.id.button_play);
		stopView = (TextView) findViewById(R.id.button_stop);
		muteView = (TextView) findViewById(R.id.button_mute_down);
		volumeView = (TextView) findViewById(R.id.button_volume_down);

		Bundle extras = getIntent().getExtras();
		byte [] value = extras.getByteArray("electriccode");
		// The Intent must carry extras with an "electriccode" array of at most five bytes, or this
		// line throws.
		System.arraycopy(value, 0, commandBytes, 0, value.length);
		String description = extras.getString("description");
		titleView.setText(description);
		// Byte 4 is cleared whatever the incoming code held.
		commandBytes[4] = 0;
		// Must run after the code is copied and powerToggleButton is found, so bit 7 starts
		// cleared and the label reads off.
		updatePowerButton();
		closeView.setOnClickListener(this);
		hiddenView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		forwardButton .setOnClickListener(this);
		rewindButton.setOnClickListener(this);
		fastForwardButton.setOnClickListener(this);
		repeatButton.setOnClickListener(this);
		shuffleButton.setOnClickListener(this);
		shuffleToggleButton.setOnClickListener(this);
		powerToggleButton.setOnClickListener(this);
		nextView.setOnClickListener(this);
		stopView.setOnClickListener(this);
		muteView.setOnClickListener(this);
		volumeView.setOnClickListener(this);
		playlistButton.setOnClickListener(this);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
