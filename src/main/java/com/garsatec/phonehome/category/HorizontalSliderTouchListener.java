package com.garsatec.phonehome.category;

import android.view.MotionEvent;
import android.view.View;

/**
 * @Title: HorizontalSliderTouchListener.java
 * @Package com.garsatec.phonehome.category
 * @Description: 水平控制的触动接口
 * 
 */
public final class HorizontalSliderTouchListener implements View.OnTouchListener {

	final HorizontalSlider slider;

	/**
	 * @param slider
	 */
	protected HorizontalSliderTouchListener(final HorizontalSlider slider) {
		this.slider = slider;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		switch (action) {

			// Only a finger lift switches the slider. Down and move events are still consumed
			// because onTouch always returns true.
			case MotionEvent.ACTION_UP:
				// 手指抬起时按滑块类型刷新
				switch (HorizontalSlider.sliderCommand) {

					// After command 0 or 2 the slider applies command 1, and after command 1 it
					// applies command 2. Any other value does nothing.
					case 0:
						this.slider.applyFirstCommand();
					break;
					case 1:
						this.slider.applySecondCommand();
					break;
					case 2:
						this.slider.applyFirstCommand();
					break;
				}
		}
		return true;
	}
}
