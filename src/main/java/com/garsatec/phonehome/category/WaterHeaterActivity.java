/*
 * Sends on and off commands for one device through ControlSender. Each click overwrites byte 3 of
 * a single shared buffer and sends the whole buffer, so the buffer always carries the latest
 * command. Close only finishes the activity.
 */
package com.garsatec.phonehome.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;

/**
 * Water heater screen. It registers listeners on all buttons and builds a five-byte code from the
 * intent extras; on and save send 0x02 in byte 3, off 0x00.
 */
public class WaterHeaterActivity extends ThemeActivity implements View.OnClickListener {

    private TextView onButton, closeButton, offButton, descriptionView, saveButton;

    private Button mode1Button, mode2Button, mode3Button, mode4Button, mode5Button, mode6Button;

    /**
     * Leading bytes come from electriccode, byte 3 holds the command and byte 4 factoryType.
     */
    private byte[] electricCode = new byte[5];

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.close_button:
            this.finish();
            break;
        case R.id.on_button:
        case R.id.save:
            electricCode[3] = 0x02;
            ControlSender.sendElectric(this, electricCode);
            break;
        case R.id.off_button:
            electricCode[3] = 0x00;
            ControlSender.sendElectric(this, electricCode);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android throws when a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.water_heater);

        descriptionView = (TextView) findViewById(R.id.title);

        onButton = (TextView) findViewById(R.id.on_button);
        offButton = (TextView) findViewById(R.id.off_button);
        closeButton = (TextView) findViewById(R.id.close_button);
        saveButton = (TextView) findViewById(R.id.save);
        this.saveButton.setVisibility(View.VISIBLE);

        mode1Button = (Button) findViewById(R.id.group_button_1);
        mode2Button = (Button) findViewById(R.id.group_button_2);
        mode3Button = (Button) findViewById(R.id.group_button_3);
        mode4Button = (Button) findViewById(R.id.timer);
        mode5Button = (Button) findViewById(R.id.group_button_5);
        mode6Button = (Button) findViewById(R.id.group_button_6);

        closeButton.setOnClickListener(this);
        onButton.setOnClickListener(this);
        offButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        mode1Button.setOnClickListener(this);
        mode2Button.setOnClickListener(this);
        mode3Button.setOnClickListener(this);
        mode4Button.setOnClickListener(this);
        mode5Button.setOnClickListener(this);
        mode6Button.setOnClickListener(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        byte[] uniqueId = bundle.getByteArray("electriccode");
        // The whole extra is copied, so it must be at most five bytes or arraycopy throws; a fifth
        // byte would be replaced by factoryType below.
        System.arraycopy(uniqueId, 0, electricCode, 0, uniqueId.length);

        String description = bundle.getString("description");
        descriptionView.setText(description);

        electricCode[4] = bundle.getByte("factoryType");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
