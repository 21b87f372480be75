/*
 * Builds the alert and progress dialogs that screens share; each is shown at once on the given
 * context, and only showMessageDialog hands its dialog back for the caller to close.
 */
package com.garsatec.phonehome.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.EditText;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.db.RawModeColumns;

/**
 * Dialogs shared by the screens.
 */
public final class DialogUtil {

	/** Shows a spinning progress dialog with the message and returns it for dismissal. */
	public static Dialog showMessageDialog(final Context context, final int messageId) {
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(messageId));
		// Back cannot close it, so the caller must dismiss the returned dialog or it stays up.
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	/** Shows how long a mode takes to run its devices, and closes when that time is over. */
	public static void showDelay(final Context context, final int delayMillis) {
		final ProgressDialog dialog = new ProgressDialog(context);
		// The message gets the delay in seconds, so 2500 ms shows as 2.5.
		dialog.setMessage(context.getString(R.string.mode_delay, delayMillis / 1000f));
		dialog.show();
		// The Handler is bound to the calling thread's Looper, so this must run on a thread that
		// has one, normally the UI thread; the dialog closes after delayMillis.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
			}
		}, delayMillis);
	}

	/** Asks whether to leave without saving; yes finishes the activity. */
	public static void showExitDialog(final Activity activity) {
		new AlertDialog.Builder(activity).setMessage(R.string.exit_unsaved)
				.setPositiveButton(R.string.exit_leave, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).setNegativeButton(R.string.exit_stay, null).show();
	}

	/** Asks for a new name of mode index and stores it in raw_modes. */
	public static void showInputDialog(final Context context, final int index) {
		final EditText input = new EditText(context);
		new AlertDialog.Builder(context).setTitle(R.string.mode_rename).setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						final ContentValues values = new ContentValues();
						// Whatever is typed, empty text included, becomes the name.
						values.put("name", input.getText().toString());
						// Targets the raw_modes row whose title is modecmd plus the index: index 3
						// updates modecmd3.
						context.getContentResolver().update(RawModeColumns.CONTENT_URI, values, "title=?",
								new String[] {"modecmd" + index});
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	/** Tells that a newer version is offered; a dialog from the automatic check can be dismissed. */
	public static void showUpgradeDialog(final Context context, final com.umeng.b.f response,
			final boolean cancelable) {
		// Only cancelable decides whether back dismisses the dialog; OK just closes it.
		new AlertDialog.Builder(context).setMessage(context.getString(R.string.update_found, response.c))
				.setCancelable(cancelable).setPositiveButton(android.R.string.ok, null).show();
	}
}
