/*
 * Controls an LED lamp by writing values into byte 3 of a five-byte code taken from the launching
 * Intent and passing the buffer to ControlSender.sendElectric. Colour buttons, power off and light
 * on send fixed values, while the two touch handlers turn a position on the colour wheel or the
 * brightness bar into a value offset by 32. The four mode buttons send nothing themselves: they
 * rebuild bytes 0-3 from modeBytes and add the mode index to byte 2, so later commands carry the
 * mode. The mode is saved under "lamp_order" in onDestroy and reapplied in onCreate.
 */
package com.garsatec.phonehome.category;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.control.ControlSender;

public class LedLampActivity extends ThemeActivity implements View.OnClickListener {

	private TextView titleView;
	private Button  powerOffButton;
	private Button  lightOnButton;
	private Button colorOneButton;
	private Button colorTwoButton;
	private Button colorThreeButton;
	private Button colorFourButton;
	private Button levelOneButton;
	private Button levelTwoButton;
	private Button levelThreeButton;
	private Button levelFourButton;
	private Button closeButton;
	ImageView brightnessBar;
	ImageView colorBar;
	/**
	 * Base copy of the first four bytes of the incoming code; each mode change restarts from it,
	 * so the byte 2 offsets never pile up.
	 */
	private byte[] modeBytes = new byte[4];
	byte[] commandBytes = new byte[5];
	private int modeIndex;
	private Button[] modeButtons = null;
	// 上次选择的灯光等级
	int lastLevel = -1;
	//上次触摸调亮的时间
	long lastTouchTime;

	/**
	 * Shifts a handler level up by 32 before sending, so colour levels 0-64 go out as 32-96.
	 */
	private void sendLevel(int level)
	{
		commandBytes[3] = (byte) (level + 32);
		ControlSender.sendElectric(this, commandBytes);
	}

	// Maps the touch angle around the centre onto 32 steps of PI / 32 each
	void handleColorTouch(MotionEvent event, int centerX, int centerY)
	{
		// Kept when no band matches, which happens at an angle of exactly 0 or exactly PI.
		int level = 32;
		int x = (int) event.getRawX();
		// Screen y grows downwards, so positive angles lie below the centre; atan2 returns values
		// in (-PI, PI].
		double angle = Math.atan2((int) event.getRawY() - centerY, x - centerX);
		for (int i = 1; i <= 32; i++)
		{
			if (angle > 0.0)
			{
				// Example: angle 0.5 falls in band i = 6 (0.491 to 0.589), giving level 38; angle
				// -0.5 matches the same i in the branch below and gives 32 - 6 = 26.
				if (angle >= (i - 1) * 0.09817477042468103 && angle < i * 0.09817477042468103)
				{
					level = i + 32;
					break;
				}
			}
			else if (angle >= i * -0.09817477042468103 && angle < (i - 1) * -0.09817477042468103)
			{
				level = 32 - i;
				break;
			}
		}
		// Releasing always sends the final level, even when the drag filters below skipped it.
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			sendLevel(level);
		}
		else
		{
			long duration = System.currentTimeMillis() - lastTouchTime;
			// While dragging, a level is sent only if it changed and the previous event came under
			// 40 ms earlier, or no event was ever recorded; lastTouchTime is never reset to zero
			// afterwards.
			if ((duration < 40L || lastTouchTime == 0L) && level != lastLevel)
			{
				// Even levels are dropped while dragging and do not update lastLevel.
				if (level % 2 == 0)
				{
					return;
				}
				sendLevel(level);
				lastLevel = level;
				Log.d("Jordan", "The level of color in Action_        move    is: " + level);
				Log.d("Jordan", "the duration is:  " + duration);
			}
			// Updated on every non-release event, so the 40 ms gap is measured between consecutive
			// events.
			lastTouchTime = System.currentTimeMillis();
		}
	}

	// Maps the horizontal touch position onto 64 brightness steps
	void handleBrightnessTouch(MotionEvent event, int left, int width)
	{
		// Touches at or left of the bar's left edge keep level 1.
		int level = 1;
		int offset = (int) event.getRawX() - left;
		// Integer division; with a bar narrower than 64 pixels step is 0, and any touch right of
		// the edge gives level 64.
		int step = width / 64;
		if (offset > 0)
		{
			if (offset < step * 64)
			{
				for (int i = 0; i < 64; i++)
				{
					// Example: width 640 gives step 10, and offset 25 matches i = 2 (20 < 25 <=
					// 30), so level 3 is sent as 35.
					if (offset > i * step && offset <= (i + 1) * step)
					{
						level = i + 1;
						break;
					}
				}
			}
			else
			{
				level = 64;
			}
		}
		Log.d("Jordan", "The level of brightness in Action_        move    is: " + level);
		// Unlike the colour handler, every call sends, with no time or parity filter.
		level += 32;
		commandBytes[3] = (byte) level;
		ControlSender.sendElectric(this, commandBytes);
	}

	/**
	 * Checks only the button at modeIndex; a value outside 0-3 leaves all four unchecked.
	 */
	private void updateModeButtons()
	{
		for (int i = 0; i< 4;i++)
		{
			if (i == this.modeIndex)
			{
				modeButtons[i].setBackgroundResource(R.drawable.checker_box_checked);
			}
			else
			{
				modeButtons[i].setBackgroundResource(R.drawable.checker_box_unchecked);
			}
		}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId())
		{
		case R.id.button_lamp_1:
			commandBytes[3] = 1;
			ControlSender.sendElectric(this, commandBytes);
			break;
		case R.id.button_lamp_2:
			commandBytes[3] = 2;
			ControlSender.sendElectric(this, commandBytes);
			break;
		case R.id.button_lamp_3:
			commandBytes[3] = 3;
			ControlSender.sendElectric(this, commandBytes);
			break;
		case R.id.button_lamp_4:
			commandBytes[3] = 4;
			ControlSender.sendElectric(this, commandBytes);
			break;
		case R.id.button_lamp_5:
		{
			// Choosing the current mode again changes nothing.
			if (modeIndex != 0)
			{
				modeIndex = 0;
				// Copying also restores byte 3 to its base value; nothing is sent here, the next
				// command carries the new byte 2.
				System.arraycopy(modeBytes, 0, commandBytes, 0, 4);
				updateModeButtons();
			}
		}
		break;
		case R.id.button_lamp_6:
			if (modeIndex != 1)
			{
				modeIndex = 1;
				System.arraycopy(modeBytes, 0, commandBytes, 0, 4);
				commandBytes[2]++;
				updateModeButtons();
			}
			break;
		case R.id.button_lamp_7:
			if (modeIndex != 2)
			{
				modeIndex = 2;
				System.arraycopy(modeBytes, 0, commandBytes, 0, 4);
				commandBytes[2] += 2;
				updateModeButtons();
			}
			break;
		case R.id.button_lamp_8:
			if (modeIndex != 3)
			{
				modeIndex = 3;
				System.arraycopy(modeBytes, 0, commandBytes, 0, 4);
				commandBytes[2] += 3;
				updateModeButtons();
			}
			break;
		case R.id.button_lamp_close:
			commandBytes[3] = 0;
			ControlSender.sendElectric(this, commandBytes);
			break;
		case R.id.button_lamp_back:
			finish();
			break;
		case R.id.button_lamp_open:
			commandBytes[3] = 0x10;
			ControlSender.sendElectric(this, commandBytes);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_lamp);
		titleView = (TextView) findViewById(R.id.text_header);
		powerOffButton = (Button) findViewById(R.id.button_lamp_close);
		lightOnButton = (Button)findViewById(R.id.button_lamp_open);
		closeButton = (Button) findViewById(R.id.button_lamp_back);
		colorOneButton = (Button) findViewById(R.id.button_lamp_1);
		colorTwoButton = (Button) findViewById(R.id.button_lamp_2);
		colorThreeButton = (Button) findViewById(R.id.button_lamp_3);
		colorFourButton = (Button) findViewById(R.id.button_lamp_4);
		levelOneButton = (Button) findViewById(R.id.button_lamp_5);
		levelTwoButton = (Button) findViewById(R.id.button_lamp_6);
		levelThreeButton = (Button) findViewById(R.id.button_lamp_7);
		levelFourButton = (Button) findViewById(R.id.button_lamp_8);
		powerOffButton.setBackgroundResource(R.drawable.button_accent);

		modeButtons = new Button[] { levelOneButton,levelTwoButton,levelThreeButton,levelFourButton };
		powerOffButton.setOnClickListener(this);
		lightOnButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		colorOneButton.setOnClickListener(this);
		colorTwoButton.setOnClickListener(this);
		colorThreeButton.setOnClickListener(this);
		colorFourButton.setOnClickListener(this);
		levelOneButton.setOnClickListener(this);
		levelTwoButton.setOnClickListener(this);
		levelThreeButton.setOnClickListener(this);
		levelFourButton.setOnClickListener(this);
		brightnessBar = (ImageView) findViewById(R.id.imageview_brightness_background);
		colorBar = (ImageView) findViewById(R.id.imageview_color_background);
		brightnessBar.setOnTouchListener(new LedLampTouchListener(this));
		colorBar.setOnTouchListener(new LedLampTouchListener(this));
		Bundle extraValues = getIntent().getExtras();
		// The Intent must carry extras with this key, and the array may hold at most five bytes,
		// or these lines throw.
		byte [] value = extraValues.getByteArray("electriccode");
		System.arraycopy(value, 0, commandBytes, 0, value.length);
		// The mode buttons start from this code; mode n adds n to byte 2.
		System.arraycopy(commandBytes, 0, modeBytes, 0, 4);
		String description = extraValues.getString("description");
		titleView.setText(description);
		// Byte 4 is forced to 0x30 whatever the incoming code held.
		commandBytes[4] = 0x30;
		// -1 means no mode was saved yet, and mode 0 is then used.
		modeIndex = PreferencesHelper.getInt(this, "lamp_order", -1);
		if (modeIndex == -1)
		{
			modeIndex = 0;
		}
		// Example: a base byte 2 of 0x10 with saved mode 2 becomes 0x12, the same as pressing the
		// third mode button.
		commandBytes[2] += modeIndex;
		updateModeButtons();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The key is fixed, so every lamp opened on this screen reuses the last saved mode.
		PreferencesHelper.saveInt(this, "lamp_order", modeIndex);
	}

}
