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
		// Each id maps to a child position j and a byte code i. Code 32 is also what mode_settop
		// sends in ModeClickListener.
		switch (v.getId()) {
		case R.id.security:
			j = 0;
			i = 23;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.ir:
			j = 1;
			i = 22;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.id_card:
			j = 2;
			i = 28;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.intercom:
			j = 3;
			i = 32;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.settings_app:
			j = 4;
			i = 55;
			this.activity.highlightChildAlt(j);
			ListStyleActivity.access$200(this.activity, i);
			return;

		case R.id.scene:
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
