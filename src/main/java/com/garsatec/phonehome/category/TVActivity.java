/*
 * Drives a TV remote screen. The intent's "electriccode" bytes seed a six-byte frame, and each key
 * press rewrites bytes 3 and 5 of that frame and hands it to ControlSender.sendElectric. onCreate
 * registers this activity as click or touch listener on the main layout and on two inflated pager
 * pages, so onClick and onTouch are where presses arrive. Byte 3 is shared state: its low 7 bits
 * take the key code chosen by modeFlag, while bit 7 is set by refreshColorToggle and survives
 * every send. Toggling mode or color sends nothing; the change rides on the next key press.
 */
package com.garsatec.phonehome.category;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;

import java.util.ArrayList;

public class TVActivity extends ThemeActivity  implements OnClickListener,
		OnTouchListener {
	/**
	 * Starts as a copy of the intent's code bytes; onCreate then forces byte 4 to zero and
	 * refreshColorToggle fixes bit 7 of byte 3. The full length of 6 is passed on every send.
	 */
	private byte[] commandFrame = new byte[6];
	/**
	 * Chooses which of each key's two codes goes out. Every code used when false is the true code
	 * plus 0x20, for example 0x04 versus 0x24 for the timer key.
	 */
	private boolean modeFlag = true;
	/**
	 * True clears bit 7 of byte 3 and shows a white label; false sets bit 7 and shows a red label.
	 */
	private boolean colorFlag = true;
	private boolean powerOn = false;
	/**
	 * Written into byte 5 before each send and incremented after it, so the first frame carries 0.
	 * As a byte it wraps from 127 to -128 on the 128th increment.
	 */
	private byte frameCounter = 0;
	private TextView titleText, powerOnButton, powerOffButton, backButton,
			modeToggleText, timerButton, touchButton1, touchButton2,
			touchButton3, touchButton4, touchButton5, settingsButton,
			colorToggleText;

	private RelativeLayout touchPanel;
	private ViewPager viewPager;
	private LinearLayout leftPanel, rightPanel;
	private TextView leftPanelLabelA, leftPanelLabelB, leftPanelSlotA,
			leftPanelSlotB, pageOneButton1, pageOneButton2, pageOneButton3;
	private TextView pageOneButton4, pageOneButton5, pageTwoButton1;
	private TextView pageTwoButton2, pageTwoButton3, pageTwoButton4;
	private TextView pageTwoButton5, pageTwoButton6, pageTwoButton7,
			pageTwoButton8;
	private TextView pageTwoButton9, pageTwoButton10, pageTwoButton11,
			pageTwoButton9Alt;

	// Byte 3 carries the key code in its low 7 bits (bit 7 is the color flag),
	// byte 5 a running frame counter.
	private void sendCommand(byte optionOn, byte optionOff) {
		// ~0x7F keeps only bit 7, so the color flag survives while the previous key code is
		// cleared. Example: with bit 7 set, modeFlag false and the timer key, byte 3 becomes 0x80
		// | 0x24 = 0xA4.
		commandFrame[3] &= ~(0x7F);
		if (modeFlag) {
			commandFrame[3] |= optionOn;
		} else {
			commandFrame[3] |= optionOff;
		}
		commandFrame[5] = frameCounter;
		ControlSender.sendElectric(TVActivity.this, commandFrame,
				commandFrame.length);
		frameCounter++;
	}

	/**
	 * Power keys use their own codes: on sends 0x01 or 0x21 and off sends 0x00 or 0x20, chosen by
	 * modeFlag. Bit 7 is kept and the counter steps exactly as in sendCommand.
	 */
	private void setPower(boolean on) {
		commandFrame[3] &= ~(0x7F);
		if (on) {
			if (modeFlag) {
				commandFrame[3] |= 0x01;
			} else {
				commandFrame[3] |= 0x21;
			}
			powerOn = false;
		} else {
			if (modeFlag) {
				commandFrame[3] |= 0x00;
			} else {
				commandFrame[3] |= 0x20;
			}
			powerOn = true;
		}
		commandFrame[5] = frameCounter;
		ControlSender.sendElectric(TVActivity.this, commandFrame,
				commandFrame.length);
		frameCounter++;
	}

	/**
	 * Applies colorFlag to bit 7 of byte 3 and to the label's color and text without sending
	 * anything; the next sendCommand or setPower carries the bit. It must run after the frame copy
	 * in onCreate, or the copied byte 3 would overwrite it.
	 */
	private void refreshColorToggle() {
		if (colorFlag) {
			commandFrame[3] &= 0x7F;
			colorToggleText.setTextColor(Color.WHITE);
		} else {
			commandFrame[3] |= 0x80;
			colorToggleText.setTextColor(Color.RED);
		}
		int color = colorFlag ? R.string.paramItem7_4 : R.string.paramItem6_3;
		colorToggleText.setText(color);
	}

	/**
	 * Each key maps to a pair of codes for sendCommand. The panel button codes match the codes
	 * that the five touch buttons send on release in onTouch.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_power_on:
			setPower(true);
			break;
		case R.id.tv_power_off:
			setPower(false);
			break;
		case R.id.btn_back:
			finish();
			break;
		// Only the flag and its label change here; no frame is sent until the next key.
		case R.id.tv_mode_toggle:
			modeFlag = !modeFlag;
			int mode = modeFlag ? R.string.paramItem5_1 : R.string.paramItem5_2;
			modeToggleText.setText(mode);
			break;
		case R.id.tv_timer:
			sendCommand((byte) 0x04, (byte) 0x24);
			break;
		case R.id.tv_toggle:
			colorFlag = !colorFlag;
			refreshColorToggle();
			break;
		case R.id.tv_settings:
			sendCommand((byte) 0x05, (byte) 0x25);
			break;
		case R.id.tv_panel_button1:
			sendCommand((byte) 0x09, (byte) 0x29);
			break;
		case R.id.tv_panel_button2:
			sendCommand((byte) 0x0C, (byte) 0x2C);
			break;
		case R.id.tv_panel_button3:
			sendCommand((byte) 0x12, (byte) 0x32);
			break;
		case R.id.tv_panel_button4:
			sendCommand((byte) 0x13, (byte) 0x33);
			break;
		case R.id.tv_panel_button5:
			sendCommand((byte) 0x14, (byte) 0x34);
			break;
		case R.id.tv_page1_button1:
			sendCommand((byte) 0x08, (byte) 0x28);
			break;
		// This page-one button switches the pager to the second page instead of sending a code.
		case R.id.tv_page1_button2:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tv_page1_button3:
			sendCommand((byte) 0x0D, (byte) 0x2D);
			break;
		case R.id.tv_page1_button4:
			sendCommand((byte) 0x0E, (byte) 0x2E);
			break;
		case R.id.tv_page1_button5:
			sendCommand((byte) 0x0F, (byte) 0x2F);
			break;
		// Digit keys 1 to 9 send 0x15 to 0x1D in order, and key 0 sends 0x1E.
		case R.id.tv_channel_1:
			sendCommand((byte) 0x15, (byte) 0x35);
			break;
		case R.id.tv_channel_2:
			sendCommand((byte) 0x16, (byte) 0x36);
			break;
		case R.id.tv_channel_3:
			sendCommand((byte) 0x17, (byte) 0x37);
			break;
		case R.id.tv_channel_4:
			sendCommand((byte) 0x18, (byte) 0x38);
			break;
		case R.id.tv_channel_5:
			sendCommand((byte) 0x19, (byte) 0x39);
			break;
		case R.id.tv_channel_6:
			sendCommand((byte) 0x1A, (byte) 0x3A);
			break;
		case R.id.tv_channel_7:
			sendCommand((byte) 0x1B, (byte) 0x3B);
			break;
		case R.id.tv_channel_8:
			sendCommand((byte) 0x1C, (byte) 0x3C);
			break;
		case R.id.tv_channel_9:
			sendCommand((byte) 0x1D, (byte) 0x3D);
			break;
		case R.id.tv_channel_0:
			sendCommand((byte) 0x1E, (byte) 0x3E);
			break;
		case R.id.tv_channel_back:
			sendCommand((byte) 0x11, (byte) 0x31);
			break;
		case R.id.tv_channel_10:
			sendCommand((byte) 0x10, (byte) 0x30);
			break;
		default:
			break;
		}
	}

	/**
	 * Views are looked up before the frame is seeded, because refreshColorToggle at the end writes
	 * to colorToggleText.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv);
		titleText = (TextView) findViewById(R.id.txc_title);
		powerOnButton = (TextView) findViewById(R.id.tv_power_on);
		powerOffButton = (TextView) findViewById(R.id.tv_power_off);
		backButton = (TextView) findViewById(R.id.btn_back);
		modeToggleText = (TextView) findViewById(R.id.tv_mode_toggle);
		timerButton = (TextView) findViewById(R.id.tv_timer);
		touchButton1 = (TextView) findViewById(R.id.tv_touch_button1);
		touchButton2 = (TextView) findViewById(R.id.tv_touch_button2);
		touchButton3 = (TextView) findViewById(R.id.tv_touch_button3);
		touchButton4 = (TextView) findViewById(R.id.tv_touch_button4);
		touchButton5 = (TextView) findViewById(R.id.tv_touch_button5);
		colorToggleText = (TextView) findViewById(R.id.tv_toggle);
		touchPanel = (RelativeLayout) findViewById(R.id.tv_touch_panel);
		settingsButton = (TextView) findViewById(R.id.tv_settings);
		// The reset button in the shared layout is hidden and gets no listener.
		TextView reset = (TextView) findViewById(R.id.btn_reset);
		reset.setVisibility(View.GONE);

		powerOnButton.setOnClickListener(this);
		powerOffButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		modeToggleText.setOnClickListener(this);
		timerButton.setOnClickListener(this);
		// The five touch buttons get touch listeners rather than click listeners. Their key codes
		// go out on release in onTouch.
		touchButton1.setOnTouchListener(this);
		touchButton2.setOnTouchListener(this);
		touchButton3.setOnTouchListener(this);
		touchButton4.setOnTouchListener(this);
		touchButton5.setOnTouchListener(this);
		colorToggleText.setOnClickListener(this);
		settingsButton.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.tv_view_pager);
		LayoutInflater mInflater = getLayoutInflater();
		// The pages are inflated with no parent and are attached to the activity only by the
		// pager. For that reason their children are looked up on these root views, not with the
		// activity's findViewById.
		View viewA = mInflater.inflate(R.layout.activity_tv_page1, null);
		View viewB = mInflater.inflate(R.layout.activity_tv_page2, null);

		leftPanelLabelA = (TextView) viewA
				.findViewById(R.id.tv_left_panel_label_a);
		leftPanelLabelB = (TextView) viewA
				.findViewById(R.id.tv_left_panel_label_b);
		leftPanelSlotA = (TextView) viewA
				.findViewById(R.id.tv_left_panel_button_a);
		leftPanelSlotB = (TextView) viewA
				.findViewById(R.id.tv_left_panel_button_b);
		pageOneButton1 = (TextView) viewA.findViewById(R.id.tv_page1_button1);
		pageOneButton2 = (TextView) viewA.findViewById(R.id.tv_page1_button2);
		pageOneButton3 = (TextView) viewA.findViewById(R.id.tv_page1_button3);
		pageOneButton4 = (TextView) viewA.findViewById(R.id.tv_page1_button4);
		pageOneButton5 = (TextView) viewA.findViewById(R.id.tv_page1_button5);
		rightPanel = (LinearLayout) viewA.findViewById(R.id.tv_right_panel);
		leftPanel = (LinearLayout) viewA.findViewById(R.id.tv_left_panel);

		// The labels and slots on page one react to touch: a panel background changes while
		// pressed and a code is sent on release.
		leftPanelLabelA.setOnTouchListener(this);
		leftPanelLabelB.setOnTouchListener(this);

		leftPanelSlotA.setOnTouchListener(this);
		leftPanelSlotB.setOnTouchListener(this);

		pageOneButton1.setOnClickListener(this);
		pageOneButton2.setOnClickListener(this);
		pageOneButton3.setOnClickListener(this);
		pageOneButton4.setOnClickListener(this);
		pageOneButton5.setOnClickListener(this);

		pageTwoButton1 = (TextView) viewB.findViewById(R.id.tv_channel_1);
		pageTwoButton2 = (TextView) viewB.findViewById(R.id.tv_channel_2);
		pageTwoButton3 = (TextView) viewB.findViewById(R.id.tv_channel_3);
		pageTwoButton4 = (TextView) viewB.findViewById(R.id.tv_channel_4);
		pageTwoButton5 = (TextView) viewB.findViewById(R.id.tv_channel_5);
		pageTwoButton6 = (TextView) viewB.findViewById(R.id.tv_channel_6);
		pageTwoButton7 = (TextView) viewB.findViewById(R.id.tv_channel_7);
		pageTwoButton8 = (TextView) viewB.findViewById(R.id.tv_channel_8);
		// tv_channel_9 is held in pageTwoButton9Alt and tv_channel_0 in pageTwoButton9. onClick
		// dispatches by view id, so the field names have no effect on the code sent.
		pageTwoButton9Alt = (TextView) viewB.findViewById(R.id.tv_channel_9);
		pageTwoButton9 = (TextView) viewB.findViewById(R.id.tv_channel_0);
		pageTwoButton10 = (TextView) viewB.findViewById(R.id.tv_channel_back);
		pageTwoButton11 = (TextView) viewB.findViewById(R.id.tv_channel_10);

		pageTwoButton1.setOnClickListener(this);
		pageTwoButton2.setOnClickListener(this);
		pageTwoButton3.setOnClickListener(this);
		pageTwoButton4.setOnClickListener(this);
		pageTwoButton5.setOnClickListener(this);
		pageTwoButton6.setOnClickListener(this);
		pageTwoButton7.setOnClickListener(this);
		pageTwoButton8.setOnClickListener(this);
		pageTwoButton9Alt.setOnClickListener(this);
		pageTwoButton9.setOnClickListener(this);
		pageTwoButton10.setOnClickListener(this);
		pageTwoButton11.setOnClickListener(this);

		// List order is pager position: viewA is at 0 and viewB at 1, which tv_page1_button2
		// relies on when it selects item 1.
		ArrayList<View> arrayList = new ArrayList<View>();
		arrayList.add(viewA);
		arrayList.add(viewB);
		TvPagerAdapter pagerAdapter = new TvPagerAdapter(this, arrayList);
		viewPager.setAdapter(pagerAdapter);

		// The launching intent must carry these extras. The copy writes command.length bytes from
		// index 0, so the code must be at most six bytes long or arraycopy throws.
		Bundle bundle = getIntent().getExtras();
		byte[] command = bundle.getByteArray("electriccode");
		System.arraycopy(command, 0, commandFrame, 0, command.length);
		String description = bundle.getString("description");
		titleText.setText(description);
		// Byte 4 is forced to zero whatever the copy put there. Then bit 7 of byte 3 is set from
		// colorFlag, which starts true, so the first frame has bit 7 cleared.
		commandFrame[4] = 0x00;
		refreshColorToggle();
	}

	/**
	 * Down and move show a pressed background, and up sends the key and restores the normal
	 * background. Other actions fall through unchanged. Returning false leaves the event
	 * unconsumed.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			switch (view.getId()) {
			case R.id.tv_touch_button1:
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel5);
				break;
			case R.id.tv_touch_button2:
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel4);
				break;
			case R.id.tv_touch_button3:
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel3);
				break;
			case R.id.tv_touch_button4:
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel6);
				break;
			case R.id.tv_touch_button5:
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel7);
				break;
			case R.id.tv_left_panel_label_a:
				rightPanel.setBackgroundResource(R.drawable.imgbtn_tv_label_blue_large);
				break;
			case R.id.tv_left_panel_label_b:
				rightPanel.setBackgroundResource(R.drawable.imgbtn_tv_label_blue);
				break;
			case R.id.tv_left_panel_button_a:
				leftPanel.setBackgroundResource(R.drawable.imgbtn_tv_radio_up);
				break;
			case R.id.tv_left_panel_button_b:
				leftPanel.setBackgroundResource(R.drawable.imgbtn_tv_radio_down);
				break;
			default:
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (view.getId()) {
			case R.id.tv_touch_button1:
				sendCommand((byte) 0x09, (byte) 0x29);
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel);
				break;
			case R.id.tv_touch_button2:
				sendCommand((byte) 0x0C, (byte) 0x2C);
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel);
				break;
			case R.id.tv_touch_button3:
				sendCommand((byte) 0x12, (byte) 0x32);
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel);
				break;
			case R.id.tv_touch_button4:
				sendCommand((byte) 0x13, (byte) 0x33);
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel);
				break;
			case R.id.tv_touch_button5:
				sendCommand((byte) 0x14, (byte) 0x34);
				touchPanel.setBackgroundResource(R.drawable.imgbtn_tv_panel);
				break;
			case R.id.tv_left_panel_button_a:
				sendCommand((byte) 0x07, (byte) 0x27);
				leftPanel.setBackgroundResource(R.drawable.imgbtn_tv_radio);
				break;
			case R.id.tv_left_panel_button_b:
				sendCommand((byte) 0x0A, (byte) 0x2A);
				leftPanel.setBackgroundResource(R.drawable.imgbtn_tv_radio);
				break;
			// The two labels send the same codes as touch buttons 1 and 2, 0x09 and 0x0C, and
			// restore the right panel background.
			case R.id.tv_left_panel_label_a:
				sendCommand((byte) 0x09, (byte) 0x29);
				rightPanel.setBackgroundResource(R.drawable.imgbtn_tv_label);
				break;
			case R.id.tv_left_panel_label_b:
				sendCommand((byte) 0x0C, (byte) 0x2C);
				rightPanel.setBackgroundResource(R.drawable.imgbtn_tv_label);
				break;
			default:
				break;
			}
			break;
		}
		return false;
	}
}
