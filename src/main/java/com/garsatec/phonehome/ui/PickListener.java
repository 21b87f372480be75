package com.garsatec.phonehome.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** The photo dialog's gallery choice: the picked picture comes back as the result's data (request 2). */
final class PickListener implements View.OnClickListener {
	final PhotoDialog owner;

	PickListener(PhotoDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		((Activity) PhotoDialog.appContext).startActivityForResult(intent, 2);
		owner.dialog.dismiss();
	}
}
