/*
 * When the popup closes, arrowIcon is set back to the downward arrow so it matches the closed
 * state.
 */
package com.garsatec.phonehome;

import android.widget.PopupWindow;

final class PopupDismissListener implements android.widget.PopupWindow.OnDismissListener {

final ListStyleActivity activity;
PopupDismissListener(final ListStyleActivity cont) {
activity = cont;
}


@Override
public final void onDismiss() {
this.activity.arrowIcon.setImageResource(R.drawable.arrow_sw_down);
}
}
