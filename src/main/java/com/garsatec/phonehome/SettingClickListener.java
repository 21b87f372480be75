package com.garsatec.phonehome;

import android.view.View;

final class SettingClickListener implements android.view.View.OnClickListener {

	final ListStyleActivity activity;

	SettingClickListener(final ListStyleActivity cont) {
		this.activity = cont;
	}

	public final void onClick(final View v) {
		int j;
		byte i;
		// Each id maps to a child position j and a byte code i. Code 32 is also what stb_off
		// sends in ModeClickListener.
		switch (v.getId()) {
		case R.id.music_on:
			j = 0;
			i = 23;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.music_off:
			j = 1;
			i = 22;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.music_play:
			j = 2;
			i = 28;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.music_ok:
			j = 3;
			i = 32;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.stereo_on:
			j = 4;
			i = 55;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.stereo_off:
			j = 5;
			i = 54;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		default:
			break;
		}

	}

}
