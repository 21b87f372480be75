package com.garsatec.phonehome.category;

import android.view.MotionEvent;
import android.view.View;

import com.garsatec.phonehome.R;

/**
 * @Title: VideoTouchListener.java
 * @Package com.garsatec.phonehome.category
 * @Description: 视频处理触动事件
 * 
 */
final class VideoTouchListener implements View.OnTouchListener {
	final VideoActivity activity;

	/**
	 * @param videoActivity
	 */
	VideoTouchListener(final VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	/**
	 * The marker byte is ignored.
	 */
	VideoTouchListener(final VideoActivity videoActivity, final byte marker) {
		this(videoActivity);
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		final int resId = v.getId();
		// A press starts the action for the touched button. Any release resets the panel
		// background and stops the camera, whichever view it came from.
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				switch (resId) {
					case R.id.zoom_in:
						this.activity.ptzZoomIn();
					break;
					case R.id.up_arrow:
						this.activity.ptzUp();
					break;
					case R.id.left_arrow:
						this.activity.ptzLeft();
					break;
					case R.id.right_arrow:
						this.activity.ptzRight();
					break;
					case R.id.down_arrow:
						this.activity.ptzDown();
					break;
					case R.id.zoom_out:
						this.activity.ptzZoomOut();
					break;
					case R.id.zoom_out_arrow:
						this.activity.resetPtz();
					break;
				}
			break;
			case MotionEvent.ACTION_UP:
				this.activity.controlPanel.setBackgroundResource(R.drawable.bg_nav);
				this.activity.stopPtz(3);
		}
		// Returning false lets the view also handle the event.
		return false;
	}
}
