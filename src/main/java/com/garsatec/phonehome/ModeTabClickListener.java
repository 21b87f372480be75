package com.garsatec.phonehome;

import android.view.View;

final class ModeTabClickListener implements android.view.View.OnClickListener {
final ListStyleActivity activity;
ModeTabClickListener(final ListStyleActivity cont) {
activity = cont;
}


public final void onClick(final View v) {
//高亮选中的标签并切换对应类别
int j;
// Two ids share a case, so the curtain and the blind panels select the same state. Here the highlight
// comes before the code switch.
switch (v.getId()) {
case R.id.open:
case R.id.down:
	j = 0;
	this.activity.highlightChildAlt(j);
	ListStyleActivity.access$200(this.activity, (byte) 2);
	return;
case R.id.pause:
	j = 1;
	this.activity.highlightChildAlt(j);
	ListStyleActivity.access$200(this.activity, (byte) 0);
	return;
case R.id.close:
case R.id.up:
	j = 2;
	this.activity.highlightChildAlt(j);
	ListStyleActivity.access$200(this.activity, (byte) 1);
	return;
default:
}
}
}
