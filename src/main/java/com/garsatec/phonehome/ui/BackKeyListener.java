/*
 * Dismisses the dialog on the back key but returns false, so the event stays unconsumed and normal
 * key handling still runs.
 */
package com.garsatec.phonehome.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	final PhotoDialog owner;
	BackKeyListener(PhotoDialog owner) {
		this.owner = owner;
	}		
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode)
			dialog.dismiss();
		return false;
	}
}
