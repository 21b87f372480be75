/*
 * Timer task that calls clearBusy and then markFinished on the activity, running on the Timer's
 * own thread.
 */
package com.garsatec.phonehome;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {

	final ListStyleActivity activity;

	RefreshTimerTask(final ListStyleActivity cont) {
		this.activity = cont;
	}

	@Override
	public final void run() {
		ListStyleActivity.clearBusy(this.activity);
		ListStyleActivity.markFinished(this.activity);
	}
}
