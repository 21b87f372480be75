package com.garsatec.phonehome;

import android.widget.RadioGroup;

final class RadioSelectionListener implements android.widget.RadioGroup.OnCheckedChangeListener
{
	final ListStyleActivity activity;

	RadioSelectionListener(ListStyleActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public final void onCheckedChanged(RadioGroup radioGroup, int radioId)
    {
        // The two radio ids map to checkedOption 0 and 1. Any other id leaves checkedOption
        // unchanged.
        switch(radioId)
        {
        default:
            break;

        case 2131361845: 
            activity.defaultCommand = 0;
            break;

        case 2131361844: 
        	activity.defaultCommand = 1;
            break;
        }
    }
}
