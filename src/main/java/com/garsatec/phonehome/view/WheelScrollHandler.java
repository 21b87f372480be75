/*
 * Steps a scroller-driven wheel animation: each message advances the scroller, applies the
 * distance moved to the WheelView, and re-posts itself until the scroller finishes.
 */
package com.garsatec.phonehome.view;

import android.os.Handler;
import android.os.Message;

final class WheelScrollHandler extends Handler {

	final WheelView wheel;
	
	WheelScrollHandler(WheelView wheel) {
		
		this.wheel = wheel;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // The delta is the last position minus the current one, so pendingScroll 100 and currY 130
        // give -30.
        int delta = wheel.pendingScroll - currY;
        
        wheel.pendingScroll = currY;
        if (delta != 0) {
        	WheelView.applyScroll(wheel, delta);
        }
        
        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - wheel.scroller.getFinalY()) <= 0) {
            currY = wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        // While unfinished, the same message is re-posted; once finished, what 0 calls
        // startFlingScroll and any other value calls finishScrolling.
        if (!wheel.scroller.isFinished()) {
        	wheel.handler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
        	wheel.startFlingScroll();
        } else {
        	wheel.finishScrolling();
        }
	}
}
