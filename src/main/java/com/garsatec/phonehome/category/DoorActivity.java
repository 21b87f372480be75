/*
 * Drives a door from a screen built on HorizontalSlider, sharing its commandBuffer, sliderCommand
 * and setSliderImage. The on and off buttons send 2 or 1 in byte 3 and swap the door image between
 * its open and closed icons. The visible header button sends 0x10. The intent supplies the device
 * code, factory type, status, description and row id. onStop writes sliderCommand back to that
 * row.
 */
package com.garsatec.phonehome.category;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.db.DeviceColumns;

public class DoorActivity extends HorizontalSlider implements View.OnClickListener {

	private TextView descView;
	private TextView backView;
	private TextView statusView;
	private TextView btnOpen, btnClose;

	private ImageView doorImage;

	private boolean stateChanged = false;

	private int recordId;

	/**
	 * Uses the default five-byte send: the device code, this command byte at index 3 and the
	 * factory type at index 4.
	 */
	private void sendCommand(byte code) {
		commandBuffer[3] = code;
		ControlSender.sendElectric(this, commandBuffer);
	}

	@Override
	public final void applyFirstCommand() {
		sendCommand((byte) 1);
		setSliderImage(doorImage, R.drawable.door_close_ico, (byte) 1);
	}

	@Override
	public final void applySecondCommand() {
		sendCommand((byte) 2);
		setSliderImage(doorImage, R.drawable.door_open_ico, (byte) 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.door_dialog);

		descView = (TextView) findViewById(R.id.head_title);
		btnOpen = (TextView) findViewById(R.id.btn_on);
		btnClose = (TextView) findViewById(R.id.btn_off);
		backView = (TextView) findViewById(R.id.head_button);
		statusView = (TextView) findViewById(R.id.head_hidden_button);
		statusView.setVisibility(View.VISIBLE);
		doorImage = (ImageView) findViewById(R.id.door_common_image);
		HorizontalSliderTouchListener horListener = new HorizontalSliderTouchListener(
				this);
		doorImage.setOnTouchListener(horListener);

		backView.setOnClickListener(this);
		btnOpen.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		statusView.setOnClickListener(this);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		byte[] electricCode = bundle.getByteArray("electriccode");
		System.arraycopy(electricCode, 0, commandBuffer, 0,
				electricCode.length);

		byte factoryType = bundle.getByte("factoryType");
		// Written after the copy so the factory type takes index 4.
		commandBuffer[4] = factoryType;
		byte status = bundle.getByte("status");
		String description = bundle.getString("description");
		descView.setText(description);
		recordId = bundle.getInt("_id");

		// Only status 2 shows the door open. A status of 1, a 0 from a missing extra, or any other
		// value shows it closed.
		if (status == 2) {
			setSliderImage(doorImage, R.drawable.door_open_ico, (byte) 2);
		} else {
			setSliderImage(doorImage, R.drawable.door_close_ico, (byte) 1);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_on:
			applySecondCommand();
			break;
		case R.id.btn_off:
			applyFirstCommand();
			break;
		case R.id.btn_curtain_pause:
			sendCommand((byte) 0);
			break;
		case R.id.head_button:
			this.finish();
			break;
		case R.id.head_hidden_button:
			sendCommand((byte) 0x10);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (null != doorImage) {
			Drawable bgd = doorImage.getBackground();
			if (null != bgd) {
				// Unhooks the drawable's callback so it keeps no reference to the view past
				// destroy.
				bgd.setCallback(null);
			}
			doorImage = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ContentValues values = new ContentValues();
		// Stores sliderCommand as elestatus for the row named by the _id extra.
		values.put("elestatus", Integer.valueOf(sliderCommand));
		getContentResolver().update(DeviceColumns.CONTENT_URI, values,
				"_id=" + recordId, null);
	}

}
