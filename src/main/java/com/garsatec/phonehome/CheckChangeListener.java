/*
 * Receives checked-state changes for the login activity's compound button; its handler is empty,
 * so toggling changes nothing.
 */
package com.garsatec.phonehome;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final LoginActivity activity;

    CheckChangeListener(final LoginActivity anActivity) {
        activity = anActivity;
    }

    @Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
}
