/*
 * Starts the camera app with the dialog's photo Uri as its output, then closes the photo dialog.
 * The result returns under request code 1 to PhotoDialog.appContext, which must be an Activity.
 */
package com.garsatec.phonehome.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** The photo dialog's camera choice: the camera writes the picture to the dialog's file (request 1). */
final class CaptureListener implements View.OnClickListener {
	final PhotoDialog owner;

	CaptureListener(PhotoDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, owner.getPhotoUri());
		((Activity) PhotoDialog.appContext).startActivityForResult(intent, 1);
		owner.dialog.dismiss();
	}
}
