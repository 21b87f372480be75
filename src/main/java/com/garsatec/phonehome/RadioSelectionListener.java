/*
 * Maps the video radio buttons onto the activity's videoType: the default button sets 0 and the
 * RTSP button sets 1.
 */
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
        switch(radioId)
        {
        // Any other radio id leaves videoType unchanged.
        default:
            break;

        case R.id.video_default_rbtn: 
            activity.videoType = 0;
            break;

        case R.id.video_rtsp_rbtn: 
        	activity.videoType = 1;
            break;
        }
    }
}
