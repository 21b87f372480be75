/*
 * Click handler whose only effect is to dismiss the dialog it was built with.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener{
	private final Dialog dialog;
	CancelDialogListener(Dialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
