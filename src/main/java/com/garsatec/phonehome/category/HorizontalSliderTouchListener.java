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

			// Only a finger lift triggers a refresh. Down and move events are still consumed
			// because onTouch always returns true.
			case MotionEvent.ACTION_UP:
				// 手指抬起时按滑块类型刷新
				switch (HorizontalSlider.sliderCommand) {

					// Types 0 and 2 both update the display, and type 1 refreshes state instead.
					// Any other value does nothing.
					case 0:
						this.slider.updateDisplay();
					break;
					case 1:
						this.slider.refreshState();
					break;
					case 2:
						this.slider.updateDisplay();
					break;
				}
		}
		return true;
	}
}
