package com.garsatec.phonehome;

import android.view.View;

final class ModeClickListener implements android.view.View.OnClickListener {
final ListStyleActivity activity;
ModeClickListener(final ListStyleActivity cont) {
activity = cont;
}


public final void onClick(final View v) {
//切换模式并高亮对应的子项
// Each button maps to a child position and a byte code for setRowCommand. The position must follow
// the order of the children that highlightChild uses.
switch (v.getId()) {
case R.id.tv_on:
	ListStyleActivity.setRowCommand(this.activity, (byte) 1);
	this.activity.highlightChild(0);
	return;
case R.id.tv_off:
	ListStyleActivity.setRowCommand(this.activity, (byte) 0);
	this.activity.highlightChild(1);
	return;
case R.id.tv_ok:
	ListStyleActivity.setRowCommand(this.activity, (byte) 17);
	this.activity.highlightChild(2);
	return;
case R.id.stb_on:
	ListStyleActivity.setRowCommand(this.activity, (byte) 33);
	this.activity.highlightChild(3);
	return;
case R.id.stb_off:
	ListStyleActivity.setRowCommand(this.activity, (byte) 32);
	this.activity.highlightChild(4);
	return;
case R.id.stb_ok:
	ListStyleActivity.setRowCommand(this.activity, (byte) 49);
	this.activity.highlightChild(5);
	return;
	// Unknown ids change nothing.
	default:
}
}
}
