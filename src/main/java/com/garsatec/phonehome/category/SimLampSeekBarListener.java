/*
 * Applies a brightness only when the user lets go of the seek bar. The final progress is stored as
 * a byte in the activity and then shown, while progress changes during the drag are ignored.
 */
package com.garsatec.phonehome.category;

import android.widget.SeekBar;

/**
 * @Title: SimLampSeekBarListener.java
 * @Package com.garsatec.phonehome.category
 * @Description: 模拟灯进度改变时调用这个类
 * 
 */
final class SimLampSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final SimLampActivity activity;

	/**
	 * @param activity
	 */
	SimLampSeekBarListener(final SimLampActivity activity) {
		this.activity = activity;
	}

	SimLampSeekBarListener(final SimLampActivity activity, final byte marker) {
		this(activity);
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekbar) {

	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekbar) {
		// The byte cast keeps only the low 8 bits, so for example progress 200 is stored as -56.
		this.activity.brightness = (byte) seekbar.getProgress();
		this.activity.showBrightness(this.activity.brightness);
	}
}
