package com.garsatec.phonehome;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

final class AccountSelectionListener implements AdapterView.OnItemSelectedListener {
	private final LoginActivity activity;

    AccountSelectionListener(final LoginActivity anActivity) {
        activity = anActivity;
    }
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// While savedZoneIndex is below zero, position 0 is read as an account row like any other.
		if (-1 < activity.savedZoneIndex && position == 0) {
			activity.openLoginDialog();
		} else {
			// Column order 1 to 6 must match the account projection. Each account pick increments
			// savedZoneIndex.
			Cursor source = (Cursor) parent.getItemAtPosition(position);
			activity.zoneDescription = source.getString(1);
			activity.localAddr = source.getString(2);
			activity.port = source.getInt(3);
			activity.userName = source.getString(4);
			activity.password  = source.getString(5);
			activity.videoPassword= source.getString(6);
			activity.loginButton.setEnabled(true);
			activity.savedZoneIndex++;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		return;
	}
}
