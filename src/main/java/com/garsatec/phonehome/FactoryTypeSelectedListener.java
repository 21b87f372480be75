package com.garsatec.phonehome;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class FactoryTypeSelectedListener implements android.widget.AdapterView.OnItemSelectedListener
{
    final ListStyleActivity activity;

    FactoryTypeSelectedListener(ListStyleActivity activity)
    {
        this.activity = activity;
    }

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		Log.d("ControlPanel", (new StringBuilder()).append("ListStyleActivity---select fatoryType onItemSelected---position = ").append(pos).toString());
        // Stores the raw spinner position. When the selection clears, onNothingSelected keeps the
        // last stored position.
        activity.selectedFactoryIndex = pos;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
