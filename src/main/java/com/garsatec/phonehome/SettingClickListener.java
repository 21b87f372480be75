/*
 * Maps the music and stereo buttons to a highlighted child position and a byte command sent
 * through ListStyleActivity.setRowCommand.
 */
package com.garsatec.phonehome;

import android.view.View;

final class SettingClickListener implements android.view.View.OnClickListener {

	final ListStyleActivity activity;

	SettingClickListener(final ListStyleActivity cont) {
		this.activity = cont;
	}

	public final void onClick(final View v) {
		// Each id maps to a child position and a byte code. Code 32 is also what stb_off sends in
		// ModeClickListener.
		switch (v.getId()) {
		// The highlight comes before the command, in the same order ModeTabClickListener uses.
		// Positions 0 to 5 follow the button order here, so a new button needs its child at the
		// matching position.
		case R.id.music_on:
			this.activity.highlightChildAlt(0);
			ListStyleActivity.setRowCommand(this.activity, (byte) 23);
			return;

		case R.id.music_off:
			this.activity.highlightChildAlt(1);
			ListStyleActivity.setRowCommand(this.activity, (byte) 22);
			return;

		case R.id.music_play:
			this.activity.highlightChildAlt(2);
			ListStyleActivity.setRowCommand(this.activity, (byte) 28);
			return;

		case R.id.music_ok:
			this.activity.highlightChildAlt(3);
			ListStyleActivity.setRowCommand(this.activity, (byte) 32);
			return;

		case R.id.stereo_on:
			this.activity.highlightChildAlt(4);
			ListStyleActivity.setRowCommand(this.activity, (byte) 55);
			return;

		case R.id.stereo_off:
			this.activity.highlightChildAlt(5);
			ListStyleActivity.setRowCommand(this.activity, (byte) 54);
			return;

		// Unknown ids leave both the highlight and the command unchanged.
		default:
			break;
		}

	}

}
