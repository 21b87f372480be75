/*
 * Control screen for a ribbon lamp: buttons send one-byte commands, while mode, speed and
 * brightness go out as six-byte packets whose last byte holds the value. Mode, speed and
 * brightness are kept through ControlPrefs and restored in onCreate, and the mode drives a preview
 * of one colour, two colours, or a blink run by a Timer scheduling RibbonLampTimerTask. Seek bars
 * relabel while dragging and send only when the touch ends.
 */
package com.garsatec.phonehome.category;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.db.ControlPrefs;

import java.util.Timer;

public class RibbonLampActivity extends ThemeActivity implements
		OnClickListener, OnSeekBarChangeListener {

	private TextView titleText;
	private TextView closeLabel;
	private TextView powerLabel;
	private TextView offLabel;
	private TextView onLabel;

	private TextView modeLabel;// 模式
	private TextView speedLabel;// 速度
	private TextView brightLabel;// 亮度

	private TextView colorPreview;
	private TextView secondColorView;

	private SeekBar speedBar;
	private SeekBar brightBar;
	private byte brightValue;
	private byte speedValue;
	/**
	 * Byte 3 holds the command; byte 4 is forced to zero in onCreate.
	 */
	private byte[] packet = new byte[5];
	/**
	 * First five bytes are copied from packet; byte 5 carries the mode, speed or brightness.
	 */
	private byte[] packet6 = new byte[6];
	/**
	 * Filled in onCreate, which must happen before the first showModeName call.
	 */
	private static String[] modeNames;
	int colorStep = 0;
	/**
	 * Replaced in startBlink after stopBlink cancels it, since a cancelled Timer accepts no more
	 * tasks.
	 */
	private Timer timer = new Timer();

	private void sendCommand(byte command) {
		packet[3] = command;
		ControlSender.sendElectric(this, packet);
	}
	
	/**
	 * 显示颜色:重置颜色
	 * @param color int colors for background
	 */
	private void showSolidColor(int color) {
		colorPreview.setBackgroundColor(color);
		if (secondColorView.getVisibility() == View.VISIBLE) {
			secondColorView.setVisibility(View.GONE);
		}
	}

	/***
	 * 
	 * @param firstColor int colors for first color
	 * @param secondColor int colors for second color
	 */
	private void showTwoColors(int firstColor,int secondColor) {
		colorPreview.setBackgroundColor(firstColor);
		if (secondColorView.getVisibility() != View.VISIBLE) {
			secondColorView.setVisibility(View.VISIBLE);
		}
		secondColorView.setBackgroundColor(secondColor);
	}

	/**
	 * Runs the task at a fixed rate, first run immediately; mode 8, for example, uses type 1 every
	 * 500 ms.
	 */
	private void startBlink(int eventType, long interval){
		if(timer == null){
			timer = new Timer();
		}
		RibbonLampTimerTask task = new RibbonLampTimerTask(this,eventType);
		timer.scheduleAtFixedRate(task, 0, interval);
	}
	
	/**
	 * Cancelling drops all scheduled blink tasks; nulling the field makes the next startBlink
	 * build a fresh timer.
	 */
	private void stopBlink(){
		if(timer != null){
			timer.cancel();
			timer = null;
		}
	}
	// 根据状态码,显示颜色/闪烁
	final void applyMode(int mode) {
		// Modes 0–7 show one colour and hide the second view, 8–10 blink, 11–15 show two colours,
		// others change nothing. An earlier blink is not stopped here, so doChangeMode calls
		// stopBlink first.
		switch (mode) {
			case 0:
				showSolidColor(Color.BLACK);
				break;
			case 1:
				showSolidColor(Color.RED);
				break;
			case 2:
				showSolidColor(Color.GREEN);
				break;
			case 3:
				showSolidColor(Color.BLUE);
				break;
			case 4:
				showSolidColor(Color.YELLOW);
				break;
			case 5:
				showSolidColor(Color.MAGENTA);
				break;
			case 6:
				showSolidColor(Color.WHITE);
				break;
			case 7:
				showSolidColor(Color.CYAN);
				break;
			case 0x08:
				startBlink(1, 500);
				break;
			case 0x09:
				startBlink(3, 200);
				break;
			case 0x0A:
				startBlink(2, 1000);
				break;
			case 0x0B:
				showTwoColors(Color.GREEN,Color.BLUE);
				break;
			case 0x0C:
				showTwoColors(Color.GREEN,Color.YELLOW);
				break;
				
			case 0x0D:
				showTwoColors(Color.BLUE,Color.YELLOW);
				break;
			case 0x0E:
				showTwoColors(Color.RED,Color.WHITE);
				break;
			case 0x0F:
				showTwoColors(Color.WHITE,Color.CYAN);
				break;
			default:
		}
	}

	private void showModeName(int modeIndex) {
		// modeIndex must lie within modeNames; doChangeMode only produces 0 to 15.
		String modeString = this.getString(R.string.ribbon_current_mode, modeNames[modeIndex]);
		modeLabel.setText(modeString);
	}

	private void showSpeedPercent(int speed) {
		String schemeText = this.getString(R.string.ribbon_speed_v, Integer.valueOf(speed));
		speedLabel.setText(schemeText);
	}

	private void showBrightPercent(int bright) {
		String schemeText = this.getString(R.string.ribbon_bright_v, Integer.valueOf(bright));
		brightLabel.setText(schemeText);
	}

	// 开始修改color
	public void doChangeMode(View v) {
		packet[3] = (byte) 0xf1;
	    // Copies the packet, now holding 0xf1, into bytes 0–4 of packet6.
	    System.arraycopy(packet, 0, packet6, 0, packet.length);
		
		int currentMode = ControlPrefs.getIntPref(
				this.getApplicationContext(), "ribbon_mode");

		// cycle through modes 0..15
		if (currentMode < 0x0F) {
			currentMode = currentMode + 1;
		}
		else
		{
			currentMode = 0x00;
		}

		byte changeMode = (byte) currentMode;

		packet6[5] = changeMode;
		ControlSender.sendElectric(this, packet6,6);
		

		// Without this, switching between blink modes would add a second task to the same timer.
		stopBlink();
		// save color config
		ControlPrefs.setIntPref(this.getApplicationContext(),
				"ribbon_mode", currentMode);
		showModeName(currentMode);
		applyMode(currentMode);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.title_back:
			finish();
			break;
		case R.id.power_off:
			sendCommand((byte) 0xf4);
			break;
		case R.id.power_on:
			sendCommand((byte) 0xf0);
			break;

		case R.id.title_power:
			sendCommand((byte) 0x10);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context con = this.getApplicationContext();

		setContentView(R.layout.ribbon_layout);

		this.titleText = (TextView) this.findViewById(R.id.title_text);

		// title & buttons
		closeLabel = (TextView) findViewById(R.id.title_back);
		offLabel = (TextView) findViewById(R.id.power_off);
		onLabel = (TextView) findViewById(R.id.power_on);
		powerLabel = (TextView) findViewById(R.id.title_power);
		powerLabel.setVisibility(View.VISIBLE);

		modeLabel = (TextView) findViewById(R.id.ribbonlamp_mode);
		colorPreview = (TextView) findViewById(R.id.ribbonlamp_color);
		secondColorView = (TextView) findViewById(R.id.ribbonlamp_color_two);

		speedLabel = (TextView) findViewById(R.id.ribbonlamp_speed);
		brightLabel = (TextView) findViewById(R.id.ribbonlamp_bright);

		speedBar = (SeekBar) findViewById(R.id.ribbonlamp_speedbar);
		brightBar = (SeekBar) findViewById(R.id.ribbonlamp_brightbar);

		speedBar.setOnSeekBarChangeListener(this);
		brightBar.setOnSeekBarChangeListener(this);

		closeLabel.setOnClickListener(this);
		powerLabel.setOnClickListener(this);
		offLabel.setOnClickListener(this);
		onLabel.setOnClickListener(this);

		Bundle extras = this.getIntent().getExtras();

		byte[] receivedPacket = extras.getByteArray("electriccode");
		System.arraycopy(receivedPacket, 0, packet, 0, receivedPacket.length);
		packet[4] = 0x00;

		String documentation = extras.getString("description");
		titleText.setText(documentation);

		modeNames = this.getResources().getStringArray(
				R.array.ribbon_mode_names);

		int currentSpeed = ControlPrefs.getUnsignedPref(con,
				"ribbon_speed");

		showSpeedPercent(currentSpeed);
		// The speed bar is inverted: stored speed s puts the thumb at 255 - s, mirroring
		// onProgressChanged.
		speedBar.setProgress(0xff - currentSpeed);

		int currentBright = ControlPrefs.getUnsignedPref(con,
				"ribbon_bright");

		showBrightPercent(currentBright);
		brightBar.setProgress(currentBright);

		int currentMode = ControlPrefs.getIntPref(con,
				"ribbon_mode");
		showModeName(currentMode);
		applyMode(currentMode);
	}

	Handler handler = new RibbonLampHandler(this);
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Codes 1, 3 and 2 are the event types startBlink passes.
		if(handler != null){
			handler.removeMessages(1);
			handler.removeMessages(3);
			handler.removeMessages(2);
		
			handler = null;
		}
		stopBlink();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		int level = progress;
		// Progress 0 is raised to 1, so no value is computed from a zero level.
		if (level == 0) {
			level = 1;
		}

		int viewId = seekBar.getId();
		switch (viewId) {
		case R.id.ribbonlamp_speedbar:
			// Truncated: level 128 gives 50.19, shown as 50.
			int speedPercent = (int) (level / (float) 255 * 100);
			showSpeedPercent(speedPercent);

			Log.d("ControlPanel", "the speed progress is :  " + progress);
			// Level 128 gives 127; level 1 gives 254, which the byte cast stores as -2.
			int colorSpeed = 0xff - level;
			speedValue = (byte) (colorSpeed);
			break;
		case R.id.ribbonlamp_brightbar:
			int brightPercent = (int) (level / (float) 255 * 100);
			showBrightPercent(brightPercent);

			// Levels above 127 wrap negative, e.g. 200 becomes -56; the bits sent are the same.
			brightValue = (byte) level;
			break;
		default:
			break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		return;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int viewId = seekBar.getId();

		switch (viewId) {
		case R.id.ribbonlamp_speedbar:
			byte speedResult = speedValue;
			 packet[3] = (byte) 0xf2;
			 // Set before the copy; arraycopy writes only bytes 0–4, so byte 5 survives.
			 packet6[5] = speedResult;
			 System.arraycopy(packet, 0, packet6, 0, packet.length);
			 
			 ControlSender.sendElectric(this, packet6,6);

			Log.d("ControlPanel", "the speed is :  " + speedResult);

			// Sign-extended when saved as int; onCreate reads it with getUnsignedPref.
			ControlPrefs.setIntPref(this.getApplicationContext(),
					"ribbon_speed", speedResult);
			break;
		case R.id.ribbonlamp_brightbar:
			byte brightResult = brightValue;

			packet[3] = (byte) 0xf3;
			packet6[5] = brightResult;
			System.arraycopy(packet, 0, packet6, 0, packet.length);

			ControlSender.sendElectric(this, packet6,6);

			ControlPrefs.setIntPref(this.getApplicationContext(),
					"ribbon_bright", brightResult);
			break;
		default:
			break;
		}
	}
}
