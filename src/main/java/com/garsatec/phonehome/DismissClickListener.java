/*
 * Click listener that closes the given dialog; the cancel buttons use it to leave data unchanged.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        dialog.dismiss();
    }
}
