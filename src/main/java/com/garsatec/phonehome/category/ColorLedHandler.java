/*
 * Handles messages for ColorLEDActivity: a message with what 1 reads the dial angle and sends it
 * through the activity as brightness when switchBox is checked, or as colour otherwise; any other
 * what value does nothing.
 */
package com.garsatec.phonehome.category;

import android.os.Handler;
import android.os.Message;

final class ColorLedHandler extends Handler {
    final ColorLEDActivity activity;

    ColorLedHandler(ColorLEDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 1:
                double angle = this.activity.dialView.getAngle();

                if (null != this.activity.dialView) {
                    // The switch is read when the message is handled, so the same angle can go out
                    // either way depending on its state at that moment.
                    if (this.activity.switchBox.isChecked()) {
                        ColorLEDActivity.sendBrightness(this.activity, angle);
                    } else {
                        ColorLEDActivity.sendColor(this.activity, angle);
                    }
                }
                break;
        }
    }
}
