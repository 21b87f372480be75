/*
 * Abstract base for slider screens: subclasses supply two command actions, and setSliderImage
 * swaps a view's background while storing the command in one static field shared by all instances.
 */
package com.garsatec.phonehome.category;

import android.widget.ImageView;

import com.garsatec.phonehome.ThemeActivity;

public abstract class HorizontalSlider extends ThemeActivity {
	protected byte commandBuffer[] = new byte[5];
	protected static byte sliderCommand = 0;
	protected abstract void applyFirstCommand();
	protected abstract void applySecondCommand();

	protected static void setSliderImage(ImageView view, int resid, byte command)
	{
		view.setBackgroundResource(resid);
		HorizontalSlider.sliderCommand = command;
	}

}
