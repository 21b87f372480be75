/*
 * Closes the delay dialog without writing anything; this code keeps the parent listener but never
 * uses it.
 */
package com.garsatec.phonehome.view;

import android.app.Dialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {

	final DelayDialogClickListener parent;
	
	private final Dialog dialog;
	
	DialogCancelClickListener(DelayDialogClickListener parent, Dialog dialog) {
		
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		
		dialog.dismiss();
	}
}
