package com.garsatec.phonehome.category;

import android.view.MotionEvent;
import android.view.View;

import com.garsatec.phonehome.R;

/**
 * @Title: LedLampTouchListener.java
 * @Package com.garsatec.phonehome.category
 * @Description: 发光字的触动接口
 * 
 */
final class LedLampTouchListener implements View.OnTouchListener {

	final LedLampActivity activity;

	/**
	 * @param activity
	 */
	LedLampTouchListener(final LedLampActivity activity) {
		this.activity = activity;
	}

	/**
	 * The marker byte is ignored.
	 */
	LedLampTouchListener(final LedLampActivity activity, final byte marker) {
		this(activity);
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		// position receives the location of the view in its window
		final int[] position = new int[2];
		int left = 0;
		int width = 0;
		switch (v.getId()) {

			// The brightness bar passes its left edge and width in window coordinates.
			case R.id.imageview_brightness_background:
				this.activity.brightnessBar.getLocationInWindow(position);
				width = this.activity.brightnessBar.getWidth();
				left = position[0];
				// Down, up and move are handled the same way. Other actions such as cancel are
				// ignored.
				switch (action) {

					case MotionEvent.ACTION_DOWN:
						this.activity.handleBrightnessTouch(event, left, width);
					break;
					case MotionEvent.ACTION_UP:
						this.activity.handleBrightnessTouch(event, left, width);
					break;
					case MotionEvent.ACTION_MOVE:
						this.activity.handleBrightnessTouch(event, left, width);
					break;
				}
			break;

			// The color bar passes its center point in window coordinates. For example, left
			// 100, top 300, width 200 and height 40 give (200, 320).
			case R.id.imageview_color_background:
				this.activity.colorBar.getLocationInWindow(position);
				left = position[0];
				width = this.activity.colorBar.getWidth();
				// center point of the view
				final int centerX = left + width / 2;
				position[1] = position[1] + this.activity.colorBar.getHeight() / 2;
				switch (action) {

					case MotionEvent.ACTION_DOWN:
						this.activity.handleColorTouch(event, centerX, position[1]);
					break;
					case MotionEvent.ACTION_UP:
						this.activity.handleColorTouch(event, centerX, position[1]);
					break;
					case MotionEvent.ACTION_MOVE:
						this.activity.handleColorTouch(event, centerX, position[1]);
					break;
				}
		}
		// Returning false leaves the event unconsumed, so the view still handles it itself.
		return false;
	}
}
