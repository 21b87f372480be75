/*
 * Sends window commands through commandBuffer, which is inherited from HorizontalSlider. onCreate
 * fills the buffer from the electriccode and factoryType extras and picks the first image from the
 * status extra. The two apply methods update the image with state byte 1 or 2 and send. Save and
 * stop write byte 3 directly. When the screen stops, the inherited sliderCommand is written to
 * this device's row.
 */
package com.garsatec.phonehome.category;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.db.DeviceColumns;

/**
 * Window control built on HorizontalSlider. commandBuffer byte 3 carries the command: 0x01 opens,
 * 0x02 closes, 0x00 stops, 0x10 saves.
 */
public class WindowActivity extends HorizontalSlider implements View.OnClickListener {

    private TextView titleView, windowOpenButton, windowCloseButton, windowStopButton, saveButton,
            closeButton;

    private int deviceId;

    private ImageView windowIcon;

    private boolean isOpen = false;

    @Override
    public final void applyFirstCommand() {

        // Byte 3 of the shared buffer is overwritten by each command, so the buffer carries only
        // the most recent one.
        this.commandBuffer[3] = 0x01;
        setSliderImage(this.windowIcon,
            R.drawable.cell_thumb_window_open, (byte) 1);
        ControlSender.sendElectric(this, this.commandBuffer);
    }

    @Override
    public final void applySecondCommand() {

        this.commandBuffer[3] = 0x02;
        setSliderImage(this.windowIcon,
            R.drawable.cell_thumb_window_close, (byte) 2);
        ControlSender.sendElectric(this, this.commandBuffer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.close_button:
            this.finish();
            break;
        // As bound in onCreate, control_open is the close view, control_close the open view and
        // control_stop the stop view.
        case R.id.control_open:
            applySecondCommand();
            break;
        case R.id.control_close:
            applyFirstCommand();
            break;
        case R.id.save:
            // Save and stop send through the same buffer without changing the image.
            this.commandBuffer[3] = 0x10;
            ControlSender.sendElectric(this, this.commandBuffer);
            break;
        case R.id.control_stop:
            this.commandBuffer[3] = 0x00;
            ControlSender.sendElectric(this, this.commandBuffer);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.window);

        this.titleView = (TextView) findViewById(R.id.title);
        this.windowCloseButton = (TextView) findViewById(R.id.control_open);
        this.windowOpenButton = (TextView) findViewById(R.id.control_close);
        this.windowStopButton = (TextView) findViewById(R.id.control_stop);
        this.closeButton = (TextView) findViewById(R.id.close_button);
        this.saveButton = (TextView) findViewById(R.id.save);
        this.saveButton.setVisibility(View.VISIBLE);

        this.windowIcon = (ImageView) findViewById(R.id.window_image);

        // One HorizontalSliderTouchListener, given this activity, handles touches on the window
        // image.
        HorizontalSliderTouchListener sliderListener = new HorizontalSliderTouchListener(this);

        windowIcon.setOnTouchListener(sliderListener);

        closeButton.setOnClickListener(this);

        this.windowCloseButton.setOnClickListener(this);
        this.windowOpenButton.setOnClickListener(this);
        this.windowStopButton.setOnClickListener(this);

        saveButton.setOnClickListener(this);

        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        byte[] uniqueId = bundle.getByteArray("electriccode");
        // The whole extra is copied, so electriccode must fit in commandBuffer or arraycopy
        // throws; byte 4 is then overwritten by factoryType.
        System.arraycopy(uniqueId, 0, this.commandBuffer, 0, uniqueId.length);
        this.commandBuffer[4] = bundle.getByte("factoryType");

        String description = bundle.getString("description");

        this.titleView.setText(description);

        byte status = bundle.getByte("status");

        // Identifies the row onStop updates; a missing _id extra reads as 0.
        deviceId = bundle.getInt("_id");

        // Status 2 shows the closed image, matching the state byte that applySecondCommand records. Any
        // other value shows the open image.
        if (status == 2) {
            setSliderImage(this.windowIcon, R.drawable.cell_thumb_window_close, (byte) 2);
        } else {
            setSliderImage(this.windowIcon, R.drawable.cell_thumb_window_open, (byte) 1);
        }
    }

    /**
     * Runs on every stop, not only on finish, so the device row holds sliderCommand whenever the
     * screen leaves view.
     */
    @Override
    protected void onStop() {
        super.onStop();

        ContentValues values = new ContentValues();
        values.put("elestatus", Integer.valueOf(sliderCommand));
        getContentResolver().update(DeviceColumns.CONTENT_URI, values, "_id=" + deviceId, null);
    }
}
