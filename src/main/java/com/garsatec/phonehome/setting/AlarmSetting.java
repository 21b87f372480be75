/*
 * Lets the user tick four weekday boxes and keeps them as a four-bit integer under the
 * "alarm_flag" preference. onCreate reads the mask and wires the boxes, and onResume copies each
 * bit onto its box. onStop packs the boxes back into a mask, saves it and keeps it in alarmFlags,
 * so the next resume shows what was just saved.
 */
package com.garsatec.phonehome.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.PreferencesHelper;

public class AlarmSetting extends ThemeActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private TextView backButton;
	private TextView titleView;
	private CheckBox sundayCheck;
	private CheckBox mondayCheck;
	private CheckBox tuesdayCheck;
	private CheckBox wednesdayCheck;
	/**
	 * The array index is the bit position in the mask: Sunday 0, Monday 1, Tuesday 2, Wednesday 3.
	 * onResume and onStop both depend on this order.
	 */
	private CheckBox[] dayBoxes;
	/**
	 * Bit mask of checked days; it defaults to 0, which leaves every box unchecked.
	 */
	private int alarmFlags;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_layout);
		backButton = (TextView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		sundayCheck = (CheckBox) findViewById(R.id.alarm_sunday);
		mondayCheck = (CheckBox) findViewById(R.id.alarm_monday);
		tuesdayCheck = (CheckBox) findViewById(R.id.alarm_tuesday);
		wednesdayCheck = (CheckBox) findViewById(R.id.alarm_wednesday);
		backButton.setOnClickListener(this);

		titleView.setText(R.string.alarm);
		sundayCheck.setOnCheckedChangeListener(this);
		mondayCheck.setOnCheckedChangeListener(this);
		tuesdayCheck.setOnCheckedChangeListener(this);
		wednesdayCheck.setOnCheckedChangeListener(this);
		alarmFlags = PreferencesHelper.getInt(this, "alarm_flag", 0);
		// Built here so the array exists before the first onResume indexes it.
		dayBoxes = new CheckBox[]{sundayCheck,mondayCheck,tuesdayCheck,wednesdayCheck};
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean flag;
		// Sets the boxes from the mask read in onCreate, or saved at the last stop, on each resume.
		for(int i=3; i>=0; i--){
			// Worked example: a mask of 5 (binary 0101) checks Sunday (bit 0) and Tuesday (bit 2)
			// and clears Monday and Wednesday.
			flag = ((alarmFlags>>i)&0x1) == 1;
			dayBoxes[i].setChecked(flag);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		int flag = 0;
		for(int i=3; i>=0; i--){
			int j = dayBoxes[i].isChecked() ? 1 :0;
			// Each box adds a distinct power of two, so the sum equals a bitwise OR; with Sunday
			// and Tuesday checked this gives 1 + 4 = 5.
			flag += j << i;
		}
		PreferencesHelper.saveInt(this, "alarm_flag", flag);
		// onResume sets the boxes from this mask when the screen comes back.
		alarmFlags = flag;
	}
	
	
}
