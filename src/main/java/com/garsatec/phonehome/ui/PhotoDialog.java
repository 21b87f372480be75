/*
 * Shows a dialog with capture and pick buttons, whose clicks go to CaptureListener and
 * PickListener, and a back-key listener that dismisses it. One instance is built when the class is
 * initialized. It names a JPEG file in the external storage root from the time of construction,
 * and getPhotoUri returns that same file on every call. getInstance must run before showDialog,
 * because it sets the context the dialog is built on.
 */
package com.garsatec.phonehome.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.garsatec.phonehome.R;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

/** Helper for displaying media selection dialog.
 */
public final class PhotoDialog {

	Dialog dialog;
	static Context appContext;
    private final View.OnClickListener captureListener;
    private final View.OnClickListener pickListener;
    private final DialogInterface.OnKeyListener keyListener;
    
    /**
     * Fixed once in the constructor, so getPhotoUri gives the same file name for as long as the
     * class stays loaded.
     */
    File photoFile;
/*  ===============================================================================================
*  1. Static properties
*  ===============================================================================================
*/      
    private static final PhotoDialog instance = new PhotoDialog();
    
/*  ===============================================================================================
*  2. Constructor and initialization
*  ===============================================================================================
*/    
	private PhotoDialog() {
		File mediaStorageDir = 
				Environment.getExternalStorageDirectory();
		File mediaFile;
        long dateTaken = System.currentTimeMillis();
        Date da = new Date(dateTaken);
		// The quoted IMG is literal text, so names come out as IMG_, eight date digits, an
		// underscore, six time digits, then .jpg.
		SimpleDateFormat sdf = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String s = String.valueOf(sdf.format(da));
        String filename = s + ".jpg";
        mediaFile = new File(mediaStorageDir, filename);	
        photoFile = mediaFile;
        captureListener = new CaptureListener(this);
        pickListener = new PickListener(this);
        keyListener = new BackKeyListener(this);
	}
	
	/**
	 * Each call replaces the stored context, so the dialog opens on whichever context was passed
	 * last.
	 */
	public static PhotoDialog getInstance(Context context) {
		appContext = context;
		return instance;
	}	
	
/*   ===========================================================================================
 *   3. Public function group
 *   ===========================================================================================
 */	
	public void showDialog() {
		// Each call builds a new Dialog, and the field keeps only the latest one.
		dialog = new Dialog(appContext, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(R.layout.photo_dialog);
		dialog.show();
		TextView captureView = (TextView)dialog.findViewById(R.id.capture_photo_button);
		TextView pickView = (TextView)dialog.findViewById(R.id.pick_photo_button);
		dialog.setOnKeyListener(keyListener);
		captureView.setOnClickListener(captureListener);	
		pickView.setOnClickListener(pickListener);		
	}
	public Uri getPhotoUri() {
		return Uri.fromFile(photoFile);
	}
}
