/*
 * Larger music remote whose commands use the same byte 3 scheme: a code in the low seven bits of
 * the Intent's five-byte code, 0x20 added in list mode, and bit 7 set while power is off. Plain
 * buttons send from onClick. The nav pad keys, the scroll keys and the two favourite keys go
 * through onTouch instead: press or move shows a pressed image for their group, release sends the
 * code and restores the image, and a cancelled gesture restores all three groups without sending.
 * The play-mode and power toggles only change local flags and labels.
 */
package com.garsatec.phonehome.category;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;

public class MusicPlayerActivity extends ThemeActivity implements View.OnClickListener, View.OnTouchListener
{
	private TextView titleView;
	private TextView closeView;
	private TextView backButton;
	private TextView forwardButton;
	private RelativeLayout navPad;
	private TextView navLeftButton;
	private TextView navDownButton;
	private TextView stopButton;
	private TextView trackButton;
	private TextView modeButton;
	private TextView navUpButton;
	private TextView navRightButton;
	private TextView navCenterButton;
	private TextView upButton;
	private TextView downButton;
	private TextView scrollUpButton;
	private TextView scrollDownButton;
	private TextView favoriteButton;
	private TextView favoriteAltButton;
	private LinearLayout scrollBar;
	private LinearLayout favoritesBar;
	private TextView channelUpButton;
	private TextView channelDownButton;
	private TextView channelSearchButton;
	private TextView shuffleButton;
	private TextView powerButton;
	private TextView muteButton;
	private TextView volumeDownButton;
	private TextView repeatButton;


	private boolean shuffleOn = true;
	private boolean powerOn = true;
	private byte[] commandBytes = new byte[5];

	/**
	 * 发送命令
	 * @param code
	 */
	private void sendCommand(byte code)
	{
		// Clears the old code but keeps bit 7, the power flag.
		commandBytes[3] &= ~0x7F;
		if (shuffleOn)
		{
			commandBytes[3] |= code;
		}
		else
		{
			// Example: volume up 0x44 becomes 0x64 in list mode; the largest code sent, 0x4D,
			// becomes 0x6D, still below bit 7.
			commandBytes[3] |= code + 0x20;
		}
		ControlSender.sendElectric(this, commandBytes);
	}

	/**
	 * Sets or clears bit 7 from powerOn without sending; the label names the action the next press
	 * takes.
	 */
	private void updatePowerButton()
	{
		if (powerOn)
		{
			commandBytes[3] &= 0x7F;
			powerButton.setTextColor(Color.WHITE);
		}
		else
		{
			commandBytes[3] |= 0x80;
			powerButton.setTextColor(Color.RED);
		}
		int resid = powerOn ? R.string.off : R.string.on;
		powerButton.setText(resid);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id)
		{
		case R.id.button_backward:
			sendCommand((byte) 0x16);
			break;
		case R.id.button_forward:
			sendCommand((byte) 0x17);
			break;
		case R.id.button_playlist:
			sendCommand((byte) 0x1C);
			break;
		case R.id.button_play_mode:
			// Sends nothing; it only changes which offset later commands get.
			shuffleOn = ! shuffleOn;
			if (shuffleOn)
			{
				shuffleButton.setText(R.string.play_mode_shuffle);
			}
			else
			{
				shuffleButton.setText(R.string.play_mode_list);

			}
			break;
		case R.id.button_mode:
			sendCommand((byte) 0x1E);
			break;
		case R.id.button_power_toggle:
			powerOn = ! powerOn;
			updatePowerButton();
			break;
		case R.id.button_music_stop:
			sendCommand((byte) 0x1F);
			break;
		case R.id.button_volume_up:
			sendCommand((byte) 0x44);
			break;
		case R.id.button_volume_minus:
			sendCommand((byte) 0x45);
			break;
		case R.id.button_play:
			sendCommand((byte) 0x49);
			break;
		case R.id.button_volume_down:
			sendCommand((byte) 0x21);
			break;
		case R.id.button_repeat:
			sendCommand((byte) 0x43);
			break;
		case R.id.button_track:
			sendCommand((byte) 0x20);
			break;
		case R.id.button_mute_down:
			sendCommand((byte) 0x46);
			break;
		case R.id.button_channel_up:
			sendCommand((byte) 0x48);
			break;
		case R.id.button_channel_down:
			sendCommand((byte) 0x4C);
			break;
		case R.id.button_channel_search:
			sendCommand((byte) 0x4D);
			break;
		case R.id.imagebutton_main_control_rewind:
			sendCommand((byte) 0x18);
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
		case R.id.button_stop:
			sendCommand((byte) 0x4B);
			break;
		case R.id.button_close:
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses a different layout from MusicPlayer, with nav pad, scroll and favourites groups.
		setContentView(R.layout.activity_music_player2);
		// header
		titleView = (TextView) findViewById(R.id.text_header);
		closeView = (TextView) findViewById(R.id.button_close);

		backButton = (TextView) findViewById(R.id.button_backward);
		forwardButton = (TextView) findViewById(R.id.button_forward);

		navUpButton = (TextView) findViewById(R.id.button_nav_up);
		navLeftButton = (TextView) findViewById(R.id.button_nav_left);
		navDownButton = (TextView) findViewById(R.id.button_nav_down);
		navRightButton = (TextView) findViewById(R.id.button_nav_right);
		navCenterButton = (TextView) findViewById(R.id.button_nav_center);
		powerButton = (TextView) findViewById(R.id.button_power_toggle);
		shuffleButton = (TextView) findViewById(R.id.button_play_mode);
		modeButton = (TextView) findViewById(R.id.button_mode);
		stopButton = (TextView) findViewById(R.id.button_music_stop);
		upButton = (TextView) findViewById(R.id.button_volume_up);
		downButton = (TextView) findViewById(R.id.button_volume_minus);
		favoriteButton = (TextView) findViewById(R.id.button_play);
		favoriteAltButton = (TextView) findViewById(R.id.imagebutton_music_favorite2);
		muteButton = (TextView) findViewById(R.id.button_mute_down);
		volumeDownButton = (TextView) findViewById(R.id.button_volume_down);
		trackButton = (TextView) findViewById(R.id.button_track);
		repeatButton = (TextView) findViewById(R.id.button_repeat);
		scrollUpButton = (TextView) findViewById(R.id.imagebutton_music_scroll_up);
		scrollDownButton = (TextView) findViewById(R.id.imagebutton_music_scroll_down);
		channelUpButton = (TextView) findViewById(R.id.button_channel_up);
		channelDownButton = (TextView) findViewById(R.id.button_channel_down);
		channelSearchButton = (TextView) findViewById(R.id.button_channel_search);

		navPad = (RelativeLayout) findViewById(R.id.imagebutton_music_nav_layout);
		scrollBar = (LinearLayout) findViewById(R.id.imagebutton_music_scroll);
		favoritesBar = (LinearLayout) findViewById(R.id.imagebutton_music_favorites);

		// The Intent must carry extras with an "electriccode" array of at most five bytes, or this
		// line throws.
		Bundle extras = getIntent().getExtras();
		byte [] value = extras.getByteArray("electriccode");
		System.arraycopy(value, 0, commandBytes, 0, value.length);
		String description = extras.getString("description");
		titleView.setText(description);
		// Byte 4 is cleared regardless of the incoming code.
		commandBytes[4] = 0;
		// Must follow the copy and the lookup of powerButton, so bit 7 starts cleared and the
		// label reads off.
		updatePowerButton();
		closeView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		forwardButton .setOnClickListener(this);
		shuffleButton.setOnClickListener(this);
		modeButton.setOnClickListener(this);
		// Keys wired with setOnTouchListener send from onTouch on release, not from onClick.
		navUpButton.setOnTouchListener(this);
		navLeftButton.setOnTouchListener(this);
		navDownButton.setOnTouchListener(this);
		navRightButton.setOnTouchListener(this);
		muteButton.setOnClickListener(this);
		volumeDownButton.setOnClickListener(this);
		navCenterButton.setOnTouchListener(this);
		powerButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		downButton.setOnClickListener(this);
		scrollUpButton.setOnTouchListener(this);
		scrollDownButton.setOnTouchListener(this);
		// The pad itself matches no case in onTouch, so touches on it only matter when a gesture
		// is cancelled.
		navPad.setOnTouchListener(this);
		favoriteButton.setOnTouchListener(this);
		favoriteAltButton.setOnTouchListener(this);
		trackButton.setOnClickListener(this);
		repeatButton.setOnClickListener(this);
		channelUpButton.setOnClickListener(this);
		channelDownButton.setOnClickListener(this);
		channelSearchButton.setOnClickListener(this);
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int id = view.getId();
		// Down and every move both set the pressed image, so it stays while the finger moves over
		// the key.
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Each key picks the pressed image for its whole group: the nav pad, the scroll bar or
			// the favourites pair.
			switch(id)
			{
			case R.id.button_nav_center:
				navPad.setBackgroundResource(R.drawable.navpad_press_center);
				break;
			case R.id.button_nav_down:
				navPad.setBackgroundResource(R.drawable.navpad_press_down);
				break;
			case R.id.button_nav_up:
				navPad.setBackgroundResource(R.drawable.navpad_press_up);
				break;
			case R.id.button_nav_left:
				navPad.setBackgroundResource(R.drawable.navpad_press_left);
				break;
			case R.id.button_nav_right:
				navPad.setBackgroundResource(R.drawable.navpad_press_right);
				break;
			case R.id.imagebutton_music_scroll_up:
				scrollBar.setBackgroundResource(R.drawable.scroll_press_up);
				break;
			case R.id.imagebutton_music_scroll_down:
				scrollBar.setBackgroundResource(R.drawable.scroll_press_down);
				break;
			case R.id.button_play:
				favoritesBar.setBackgroundResource(R.drawable.button_right_pressed);
				break;
			case R.id.imagebutton_music_favorite2:
				favoritesBar.setBackgroundResource(R.drawable.button_left_pressed);
				break;
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			switch(id)
			{
			case R.id.button_nav_center:
				// Example: releasing the centre key sends 0x1C, or 0x3C in list mode.
				sendCommand((byte) 0x1C);
				navPad.setBackgroundResource(R.drawable.navpad_unpressed);
				break;
			case R.id.button_nav_down:
				sendCommand((byte) 0x1A);
				navPad.setBackgroundResource(R.drawable.navpad_unpressed);
				break;
			case R.id.button_nav_up:
				sendCommand((byte) 0x18);
				navPad.setBackgroundResource(R.drawable.navpad_unpressed);
				break;
			case R.id.button_nav_left:
				sendCommand((byte) 0x19);
				navPad.setBackgroundResource(R.drawable.navpad_unpressed);
				break;
			case R.id.button_nav_right:
				sendCommand((byte) 0x1B);
				navPad.setBackgroundResource(R.drawable.navpad_unpressed);
				break;
			case R.id.imagebutton_music_scroll_up:
				// Scroll and favourite keys use codes from 0x47 to 0x4B, apart from the nav pad
				// codes 0x18 to 0x1C.
				sendCommand((byte) 0x47);
				scrollBar.setBackgroundResource(R.drawable.button_scroll_background);
				break;
			case R.id.imagebutton_music_scroll_down:
				sendCommand((byte) 0x4A);
				scrollBar.setBackgroundResource(R.drawable.button_scroll_background);
				break;
			case R.id.button_play:
				sendCommand((byte) 0x49);
				favoritesBar.setBackgroundResource(R.drawable.button_double);
				break;
			case R.id.imagebutton_music_favorite2:
				sendCommand((byte) 0x4B);
				favoritesBar.setBackgroundResource(R.drawable.button_double);
				break;
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			// A cancelled gesture sends nothing and leaves every group unpressed.
			navPad.setBackgroundResource(R.drawable.navpad_unpressed);
			scrollBar.setBackgroundResource(R.drawable.button_scroll_background);
			favoritesBar.setBackgroundResource(R.drawable.button_double);
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
