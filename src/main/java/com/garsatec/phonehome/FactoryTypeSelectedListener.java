/*
 * Spinner callback that logs the chosen position and stores it in the activity's
 * selectedFactoryIndex; when nothing is selected, the field keeps its previous value.
 */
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
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Log.d("ControlPanel", (new StringBuilder()).append("ListStyleActivity---select fatoryType onItemSelected---position = ").append(position).toString());
        // The position is stored as given, as an index into the spinner's backing list.
        activity.selectedFactoryIndex = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
