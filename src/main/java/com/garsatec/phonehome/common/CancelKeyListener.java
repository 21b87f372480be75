/*
 * Lets the Back key abort an AsyncLoaderTask from its progress dialog. It cancels the dialog and
 * the task, closes the activity in mode 52 unless it is already finishing, and marks
 * ListStyleActivity loading as finished. Both the press and the release of Back reach this check.
 */
package com.garsatec.phonehome.common;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garsatec.phonehome.ListStyleActivity;

/**
 * @Title: CancelKeyListener.java
 * @Package com.garsatec.phonehome.common
 * 
 */
final class CancelKeyListener implements DialogInterface.OnKeyListener {

	final AsyncLoaderTask loader;

	/**
	 * @param loader
	 */
	CancelKeyListener(final AsyncLoaderTask loader) {
		this.loader = loader;
	}

	@Override
	public boolean onKey(final DialogInterface dialog, final int keycode, final KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			dialog.cancel();
			loader.cancel(true);
			if (loader.activity != null && !loader.activity.isFinishing() && loader.mode == 52) {
				this.loader.activity.finish();
			}
			ListStyleActivity.loadFinished = true;
		}
		// Returning false leaves the key event unconsumed, so the dialog still handles it as
		// usual.
		return false;
	}
}
