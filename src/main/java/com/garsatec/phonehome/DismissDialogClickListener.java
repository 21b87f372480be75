/*
 * Click handler whose only effect is to dismiss the AlertDialog it was given at construction.
 */
package com.garsatec.phonehome;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogClickListener implements android.view.View.OnClickListener {

final ListStyleActivity activity;
private final AlertDialog dialog;
DismissDialogClickListener(final ListStyleActivity cont, final AlertDialog d) {
activity = cont;
dialog = d;
}


public final void onClick(final View v) {
dialog.dismiss();
}
}
