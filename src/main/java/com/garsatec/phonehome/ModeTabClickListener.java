package com.garsatec.phonehome;

import android.view.View;

final class ModeTabClickListener implements android.view.View.OnClickListener {
final ListStyleActivity activity;
ModeTabClickListener(final ListStyleActivity cont) {
activity = cont;
}


public final void onClick(final View v) {
//高亮选中的标签并切换对应类别
// Two ids share a case, so the curtain and the blind panels select the same state. Here the highlight
// comes before the code switch.
switch (v.getId()) {
case R.id.open:
case R.id.down:
	this.activity.highlightChildAlt(0);
	ListStyleActivity.setRowCommand(this.activity, (byte) 2);
	return;
case R.id.pause:
	this.activity.highlightChildAlt(1);
	ListStyleActivity.setRowCommand(this.activity, (byte) 0);
	return;
case R.id.close:
case R.id.up:
	this.activity.highlightChildAlt(2);
	ListStyleActivity.setRowCommand(this.activity, (byte) 1);
	return;
default:
}
}
}
