/*
 * Click handler whose only effect is to dismiss the dialog passed in; it also keeps the
 * ListStyleActivity in a package-visible field.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.view.View;

final class CloseOnClickListener implements View.OnClickListener
{
    final ListStyleActivity activity;
    private final Dialog dialog;

    CloseOnClickListener(ListStyleActivity listStyleActivity, Dialog d)
    {
        activity = listStyleActivity;
        dialog = d;
    }

	@Override
	public void onClick(View view) {
	    dialog.dismiss();
	}

}
