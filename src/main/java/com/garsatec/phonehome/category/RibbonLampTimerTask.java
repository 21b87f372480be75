package com.garsatec.phonehome.category;

import java.util.TimerTask;

/**
 * @Title: RibbonLampTimerTask.java
 * @Package com.garsatec.phonehome.category
 * @Description: 发光灯条计时
 * 
 */
final class RibbonLampTimerTask extends TimerTask {

	private int               what;

	final RibbonLampActivity activity;

	public RibbonLampTimerTask(final RibbonLampActivity activity, final int w) {
		this.activity = activity;
		this.what = w;
	}

	/**
	 * This runs on the timer thread. It sends nothing while handler is null, and what picks
	 * the message code.
	 */
	@Override
	public final void run() {
		if (this.activity.handler != null) {
			this.activity.handler.sendEmptyMessage(this.what);
		}
	}

}
