/*
 * Runs a keypad for a colored lamp. Each key or arrow, on touch, writes its key byte into a
 * six-byte command along with a rolling counter and sends it through ControlSender. A press also
 * posts a delayed handler message keyed per button, and lifting or cancelling the touch removes
 * that message. ColorLampHandler decides what to do with the message and can reach back through
 * dispatchCommand. The command prefix comes from the intent's device code plus a factory type
 * byte, both set once in onCreate.
 */
package com.garsatec.phonehome.category;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;

public class ColorLamp extends ThemeActivity implements View.OnClickListener,
		View.OnTouchListener {

	private TextView backView;
	private TextView titleView;
	private Button btnNum2;
	private Button btnNum3;
	private Button btnNum4;
	private Button btnNum5;
	private Button btnNum6;
	private Button btnNum7;
	private Button btnNum8;
	private Button btnNum9;
	private Button btnCode11;
	private Button btnCode12;
	private Button btnCode13;
	private Button btnCode14;
	private View viewUp;
	private View viewDown;

	/**
	 * Layout: the device code starts at byte 0, the key byte is at 3, the factory type at 4 and
	 * the send counter at 5.
	 */
	private byte[] cmd = new byte[6];
	static int timeout = 120;
	private static byte defaultMode = 0x30;
	/**
	 * Starts at zero for each activity instance and wraps from 127 to -128 after 128 sends.
	 */
	private byte counter = 0;

	Handler handler = new ColorLampHandler(this);
	/**
	 * Delay in milliseconds before the handler message that a press posts.
	 */
	private static int repeatDelay = 500;

	/** lets the repeat handler resend a command */
	static void dispatchCommand(ColorLamp lamp, byte data) {
		lamp.sendCommand(data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_lamp);

		backView = (TextView) findViewById(R.id.head_button);
		titleView = (TextView) findViewById(R.id.head_title);
		TextView clearArmView = (TextView) findViewById(R.id.head_hidden_button);
		// The header's hidden button is hidden when present; the null check lets the layout omit
		// it.
		if (clearArmView != null) {
			clearArmView.setVisibility(View.GONE);
		}

		viewUp = findViewById(R.id.cl_view_up);
		viewDown = findViewById(R.id.cl_view_down);
		btnCode14 = (Button) findViewById(R.id.btn_ccode_14);
		btnCode12 = (Button) findViewById(R.id.btn_ccode_12);
		btnCode13 = (Button) findViewById(R.id.btn_ccode_13);
		btnCode11 = (Button) findViewById(R.id.btn_ccode_11);
		btnNum2 = (Button) findViewById(R.id.btn_number_2);
		btnNum3 = (Button) findViewById(R.id.btn_number_3);
		btnNum4 = (Button) findViewById(R.id.btn_number_4);
		btnNum5 = (Button) findViewById(R.id.btn_number_5);
		btnNum6 = (Button) findViewById(R.id.btn_number_6);
		btnNum7 = (Button) findViewById(R.id.btn_number_7);
		btnNum8 = (Button) findViewById(R.id.btn_number_8);
		btnNum9 = (Button) findViewById(R.id.btn_number_9);

		if (backView != null) {
			backView.setOnClickListener(this);
		}
		// Up and down send from their touch listener alone, like the keys; a click would send again.
		viewUp.setOnTouchListener(this);
		viewDown.setOnTouchListener(this);
		btnCode14.setOnTouchListener(this);
		btnCode12.setOnTouchListener(this);
		btnCode13.setOnTouchListener(this);
		btnCode11.setOnTouchListener(this);
		btnNum2.setOnTouchListener(this);
		btnNum3.setOnTouchListener(this);
		btnNum4.setOnTouchListener(this);
		btnNum5.setOnTouchListener(this);
		btnNum6.setOnTouchListener(this);
		btnNum7.setOnTouchListener(this);
		btnNum8.setOnTouchListener(this);
		btnNum9.setOnTouchListener(this);

		// This default is overwritten by factoryType a few lines below.
		cmd[4] = defaultMode;
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		byte[] electricCode = bundle.getByteArray("electriccode");
		// Copies the whole code, so it must be at most six bytes; a longer array makes arraycopy
		// throw.
		System.arraycopy(electricCode, 0, cmd, 0, electricCode.length);
		byte factoryType = bundle.getByte("factoryType");
		// Set after the copy so the factory type wins over any code byte at index 4.
		cmd[4] = factoryType;

		String description = bundle.getString("description");
		titleView.setText(description);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.btn_number_2:
			handleTouch((byte) 0x02, 2, event);
			break;
		case R.id.btn_number_3:
			handleTouch((byte) 0x03, 3, event);
			break;
		case R.id.btn_number_4:
			handleTouch((byte) 0x04, 4, event);
			break;
		case R.id.btn_number_5:
			handleTouch((byte) 0x05, 5, event);
			break;
		case R.id.btn_number_6:
			handleTouch((byte) 0x06, 6, event);
			break;
		case R.id.btn_number_7:
			handleTouch((byte) 0x07, 7, event);
			break;
		case R.id.btn_number_8:
			handleTouch((byte) 0x08, 8, event);
			break;
		case R.id.btn_number_9:
			handleTouch((byte) 0x09, 9, event);
			break;
		case R.id.cl_view_up:
			handleTouch((byte) 0x00, 0, event);
			break;
		case R.id.cl_view_down:
			handleTouch((byte) 0x01, 1, event);
			break;
		case R.id.btn_ccode_11:
			// For the four extra keys the message what differs from the data byte: 0x0b→13,
			// 0x0c→11, 0x0d→12 and 0x0e→10. For the digits and arrows it equals the data byte.
			// Each button needs its own what so that a release removes only that button's pending
			// message.
			handleTouch((byte) 0x0b, 13, event);
			break;
		case R.id.btn_ccode_12:
			handleTouch((byte) 0x0c, 11, event);
			break;
		case R.id.btn_ccode_13:
			handleTouch((byte) 0x0d, 12, event);
			break;
		case R.id.btn_ccode_14:
			handleTouch((byte) 0x0e, 10, event);
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view still runs its own touch
		// handling.
		return false;
	}

	/**
	 * Example: holding key 5 sends 0x05 at once and posts what 5 for 500 ms later. A release
	 * before then removes the message, so only one command goes out from here.
	 */
	private void handleTouch(byte data, int what, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			sendCommand(data);
			Message msg = handler.obtainMessage(what);
			handler.sendMessageDelayed(msg, repeatDelay);
			break;
		case MotionEvent.ACTION_UP:
		// Cancel is handled like up, so a gesture taken over by a parent view still removes the
		// pending message.
		case MotionEvent.ACTION_CANCEL:
			handler.removeMessages(what);
			break;
		default:
			break;
		}
	}

	void sendCommand(byte data) {
		cmd[3] = data;
		// The counter goes into byte 5 before it is incremented, so the first command carries
		// zero.
		cmd[5] = counter;
		counter++;
		ControlSender.sendElectric(this, cmd, 6);
		Log.d("cmd", "----------------         "
				+ String.valueOf(System.currentTimeMillis()));
	}

	@Override
	public void onClick(View v) {
		// onCreate registers this listener on the back button. The other cases send the same key
		// bytes as onTouch but post no handler message.
		switch (v.getId()) {
		case R.id.head_button:
			this.finish();
			break;
		case R.id.btn_number_2:
			sendCommand((byte) 0x02);
			break;
		case R.id.btn_number_3:
			sendCommand((byte) 0x03);
			break;
		case R.id.btn_number_4:
			sendCommand((byte) 0x04);
			break;
		case R.id.btn_number_5:
			sendCommand((byte) 0x05);
			break;
		case R.id.btn_number_6:
			sendCommand((byte) 0x06);
			break;
		case R.id.btn_number_7:
			sendCommand((byte) 0x07);
			break;
		case R.id.btn_number_8:
			sendCommand((byte) 0x08);
			break;
		case R.id.btn_number_9:
			sendCommand((byte) 0x09);
			break;
		case R.id.cl_view_up:
			sendCommand((byte) 0x00);
			break;
		case R.id.cl_view_down:
			sendCommand((byte) 0x01);
			break;
		case R.id.btn_ccode_11:
			sendCommand((byte) 0x0b);
			break;
		case R.id.btn_ccode_12:
			sendCommand((byte) 0x0c);
			break;
		case R.id.btn_ccode_13:
			sendCommand((byte) 0x0d);
			break;
		case R.id.btn_ccode_14:
			sendCommand((byte) 0x0e);
			break;
		default:
			break;
		}
	}

}
