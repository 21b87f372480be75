/*
 * Sends on/off, mode and level commands for one device. onCreate fills two buffers from the
 * intent, each starting with the first three bytes of electriccode and carrying factoryType in
 * byte 4. Button clicks write a command into byte 3 of onOffCommand and send it. Touches on the
 * dial become an angle around the centre that onWindowFocusChanged computes. Angles in three arcs
 * become a level in byte 5 of levelCommand, sent with 0xf3 in byte 3 for the first two arcs and
 * 0xf2 for the third.
 */
package com.garsatec.phonehome.category;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.control.ControlSender;

public class WarmLight extends ThemeActivity implements View.OnClickListener, View.OnTouchListener {

    private TextView onButton, closeButton, offButton, descriptionView;
    private TextView mode4Button, mode3Button, saveButton;

    private byte[] electricCode = new byte[4];
    private byte[] onOffCommand = new byte[5];
    /**
     * Layout: bytes 0–2 device code, 3 command, 4 factoryType, 5 level; byte 5 also holds the
     * latest level for the change check.
     */
    private byte[] levelCommand = new byte[6];

    private ImageView dialView;

    /**
     * Dial centre in screen coordinates; zero until onWindowFocusChanged first runs.
     */
    private int centerX, centerY;
    private int[] screenLocation = new int[2];

    private int touchX, touchY;

    private double angle;

    /**
     * Scales 0 to 2.617993877991495 onto 0 to 255 and truncates. The two arcs in onTouch feed the
     * ranges below and above 1.3089969389957472, giving levels 0–127 and 127–254. Byte 5 is
     * updated whether or not a send happens, so the check compares with the latest touch rather
     * than the last level sent.
     */
    private void setLightLevel(double angle) {
        int level = (int) (angle / 2.617993877991495 * 255);

        Log.d("WarmLight", "-------level         " + level);

        levelCommand[3] = (byte) 0xf3;

        // & 0xff reads byte 5 unsigned, because levels above 127 are stored as negative bytes; 200
        // is stored as -56 and read back as 200.
        if (Math.abs(level - (levelCommand[5] & 0xff)) > 5) {
            levelCommand[5] = (byte) level;
            ControlSender.sendElectric(this, levelCommand, 6);
        } else {
            levelCommand[5] = (byte) level;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.close_button:

            this.finish();

            break;
        case R.id.on_button:
        case R.id.save:

            onOffCommand[3] = 0x02;

            ControlSender.sendElectric(this, onOffCommand);

            break;
        case R.id.off_button:

            onOffCommand[3] = 0x00;

            ControlSender.sendElectric(this, onOffCommand);

            break;
        case R.id.mode4:

            onOffCommand[3] = 0x04;

            ControlSender.sendElectric(this, onOffCommand);

            break;
        case R.id.mode3:

            onOffCommand[3] = 0x03;

            ControlSender.sendElectric(this, onOffCommand);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.warm_light);

        descriptionView = (TextView) findViewById(R.id.title);

        onButton = (TextView) findViewById(R.id.on_button);
        offButton = (TextView) findViewById(R.id.off_button);
        closeButton = (TextView) findViewById(R.id.close_button);
        saveButton = (TextView) findViewById(R.id.save);
        this.saveButton.setVisibility(View.VISIBLE);

        dialView = (ImageView) findViewById(R.id.dial);

        mode4Button = (TextView) findViewById(R.id.mode4);
        mode3Button = (TextView) findViewById(R.id.mode3);
        saveButton.setOnClickListener(this);
        offButton.setOnClickListener(this);
        onButton.setOnClickListener(this);
        dialView.setOnTouchListener(this);
        closeButton.setOnClickListener(this);
        mode4Button.setOnClickListener(this);
        mode3Button.setOnClickListener(this);

        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();

        // electriccode must hold at least three bytes for both copies.
        electricCode = bundle.getByteArray("electriccode");
        System.arraycopy(electricCode, 0, levelCommand, 0, 3);
        System.arraycopy(electricCode, 0, onOffCommand, 0, 3);

        byte factoryType = bundle.getByte("factoryType");
        String description = bundle.getString("description");
        descriptionView.setText(description);
        levelCommand[4] = factoryType;

        // Type 12 makes the dial INVISIBLE, which keeps its layout space, and shows dial_container
        // in its place.
        if(12 == factoryType){
            dialView.setVisibility(View.INVISIBLE);

            ((RelativeLayout)findViewById(R.id.dial_container)).setVisibility(View.VISIBLE);

        }

        onOffCommand[4] = levelCommand[4];
    }

    /**
     * DOWN, MOVE and UP are handled alike, so lifting the finger can send one last level.
     */
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_UP:
            double curAngle;
            // Raw coordinates are screen-relative, the same frame as the centre from
            // getLocationOnScreen.
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            touchX = x;
            touchY = y;
            // atan2 returns -π to π, so adding π gives 0 to 2π. A touch straight left of centre
            // gives exactly 2π, which every arc's strict bounds exclude.
            angle = Math.atan2((double) y - centerY, (double) x - centerX) + Math.PI;

            curAngle = angle;

            // First arc, e.g. angle 5.5: 5.5 - 4.974188 = 0.5258, giving level 51.
            if (6.283185307179586 > curAngle && 4.974188368183839 < curAngle) {

                setLightLevel(curAngle - 4.974188368183839);
            } else if (0 < curAngle && 1.3089969389957472 > curAngle) {

                // Second arc, continuing the first: angle 0.5 becomes 1.809, giving level 176.
                setLightLevel(curAngle + 1.3089969389957474);
            } else if (3.9269908169872414 > curAngle && 1.8325957145940461 < curAngle) {

                // Third arc: it maps on its own to 0–254, with 0xf2 and the same change check. A
                // touch straight right of centre gives angle π and level 159. Angles between the
                // arcs send nothing.
                int level = (int) ((curAngle - 1.8325957145940461) / 2.0943951023931953 * 255);

                levelCommand[3] = (byte) 0xf2;

                Log.d("WarmLight", "-------level         " + level);

                if (Math.abs(level - (levelCommand[5] & 0xff)) > 5) {
                    levelCommand[5] = (byte) level;
                    ControlSender.sendElectric(this, levelCommand, 6);
                } else {
                    levelCommand[5] = (byte) level;
                }
            }
            break;
        default:
            break;
        }
        return true;
    }

    /**
     * Recomputes the centre on every focus change; a 400×400 dial at screen position (100, 300)
     * gives centre (300, 500).
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        this.dialView.getLocationOnScreen(this.screenLocation);

        int dialHeight = this.dialView.getHeight();

        this.centerX = this.screenLocation[0] + (this.dialView.getWidth() >> 1);
        this.centerY = this.screenLocation[1] + (dialHeight >> 1);
    }
}
