/*
 * Drives a curtain from a screen built on HorizontalSlider, from which it takes commandBuffer,
 * sliderCommand and setSliderImage. The open and close buttons send 2 or 1 in byte 3 of the
 * inherited buffer and swap the curtain image. Pause sends 0 and the header button sends 0x10.
 * onCreate fills the buffer from the intent and seeds sliderCommand from the stored status. onStop
 * writes sliderCommand back to the device row.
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

public class CurtainActivity extends HorizontalSlider implements
		View.OnClickListener {

	private TextView descView;
	private TextView backView;
	private TextView titleView;
	private TextView btnOpen, btnPause, btnClose;
	private ImageView curtainImage;
	private int recordId;
	private boolean stateChanged = false;

	private void sendCommand(byte code) {
		// Uses the default five-byte send, so bytes 0-4 go out: the device code, this command byte
		// at index 3 and the factory type at index 4.
		commandBuffer[3] = code;
		ControlSender.sendElectric(this, commandBuffer);
	}

	@Override
	protected final void applyFirstCommand() {
		sendCommand((byte) 1);
		setSliderImage(curtainImage, R.drawable.curtain_close_ico,
				(byte) 1);
	}

	@Override
	protected final void applySecondCommand() {
		sendCommand((byte) 2);
		setSliderImage(curtainImage, R.drawable.curtain_open_ico,
				(byte) 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.curtain_dialog);

		curtainImage = (ImageView) findViewById(R.id.curtain_common_image);
		backView = (TextView) findViewById(R.id.head_button);
		// This holds the header's hidden button, made visible and wired to send 0x10. The title
		// text goes to descView.
		titleView = (TextView) findViewById(R.id.head_hidden_button);
		titleView.setVisibility(View.VISIBLE);
		btnOpen = (TextView) findViewById(R.id.btn_curtain_open);
		btnClose = (TextView) findViewById(R.id.btn_curtain_close);
		btnPause = (TextView) findViewById(R.id.btn_curtain_pause);
		descView = (TextView) findViewById(R.id.head_title);

		backView.setOnClickListener(this);
		titleView.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		btnOpen.setOnClickListener(this);
		btnPause.setOnClickListener(this);

		HorizontalSliderTouchListener horListener = new HorizontalSliderTouchListener(
				this);
		curtainImage.setOnTouchListener(horListener);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		byte[] electricCode = bundle.getByteArray("electriccode");
		System.arraycopy(electricCode, 0, commandBuffer, 0,
				electricCode.length);
		byte factoryType = bundle.getByte("factoryType");
		// Set after the copy so the factory type overrides any code byte at index 4.
		commandBuffer[4] = factoryType;
		// Bundle.getByte returns 0 when the key is missing, which falls to the default case below.
		sliderCommand = bundle.getByte("status");
		recordId = bundle.getInt("_id");

		String description = bundle.getString("description");
		descView.setText(description);
		// Status 2 shows the open image and 1 the closed image. Any other value leaves the
		// layout's image and treats the curtain as open.
		if (2 == sliderCommand) {
			curtainImage.setBackgroundResource(R.drawable.curtain_open_ico);
		} else if (1 == sliderCommand) {
			curtainImage.setBackgroundResource(R.drawable.curtain_close_ico);
		} else {
			sliderCommand = 2; // open
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_curtain_open:
			applySecondCommand();
			break;
		case R.id.btn_curtain_close:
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
		if (null != curtainImage) {
			Drawable bgd = curtainImage.getBackground();
			if (null != bgd) {
				// Detaches the background drawable from the view so it keeps no reference back to
				// it after destroy.
				bgd.setCallback(null);
			}
			curtainImage = null;
		}
		super.onDestroy();
		curtainImage = null;
	}

	@Override
	protected void onStop() {
		super.onStop();
		ContentValues values = new ContentValues();
		// Persists the last slider command as elestatus on the row whose _id came from the intent.
		// With no _id extra, getInt gives 0.
		values.put("elestatus", Integer.valueOf(sliderCommand));
		getContentResolver().update(DeviceColumns.CONTENT_URI, values,
				"_id=" + recordId, null);
	}
}
