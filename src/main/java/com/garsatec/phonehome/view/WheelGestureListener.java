/*
 * Turns touch gestures into WheelView scrolling: a drag applies the finger movement directly, a
 * fling starts the view's scroller, and a touch during scrolling stops it.
 */
package com.garsatec.phonehome.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WheelView wheel;
	
	WheelGestureListener(WheelView wheel) {
		
		this.wheel = wheel;
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
        // A touch while scrolling halts the scroller, clears queued scroll messages and consumes
        // the event.
        if (wheel.isScrolling) {
            wheel.scroller.forceFinished(true);
            wheel.clearMessages();
            return true;
        }
        return false;
    }

	@Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Starts from the absolute pixel position, so item 3 at height 40 with offset 10 gives
        // 130.
        wheel.pendingScroll = (wheel.currentItem * wheel.getItemHeight() + wheel.scrollOffset);
        int maxValue = (wheel.isCyclic) ? Integer.MAX_VALUE : (wheel.adapter.getItemCount() * wheel.getItemHeight());
        int minValue = (wheel.isCyclic) ? -maxValue : 0;
        // Cyclic wheels are bounded by ±Integer.MAX_VALUE and others by 0 and item count times
        // height; the fling runs at half the inverted velocity.
        wheel.scroller.fling(0, wheel.pendingScroll, 0, (int) -velocityY / 2, 0, 0, minValue, maxValue);
        wheel.startFlingScroll();
        
        return true;
    }
    
	@Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        WheelView.beginScrolling(wheel);
        WheelView.applyScroll(wheel, (int) -distanceY);
        return true;
    }
	
}
