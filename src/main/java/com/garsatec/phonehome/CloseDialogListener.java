/*
 * Click handler that only dismisses its dialog; DeviceMenuAction uses it for the cancel button of
 * the add-to-mode dialog.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener{
	private final Dialog dialog;
	CloseDialogListener(Dialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
