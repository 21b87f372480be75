package com.garsatec.phonehome.category;

/**
 * @Title: VideoUpdateRunnable.java
 * @Package com.garsatec.phonehome.category
 * 
 */
final class VideoUpdateRunnable implements Runnable {

	final VideoActivity activity;

	/**
	 * @param activity
	 */
	VideoUpdateRunnable(final VideoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each run only forwards to playVideo on the thread that runs it.
	 */
	@Override
	public void run() {
		this.activity.playVideo();
	}
}
