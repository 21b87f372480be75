package com.garsatec.phonehome;

import android.view.View;

final class ModeClickListener implements android.view.View.OnClickListener {
final ListStyleActivity activity;
ModeClickListener(final ListStyleActivity cont) {
activity = cont;
}


public final void onClick(final View v) {
//切换模式并高亮对应的子项
int i,j;
// Each button maps to a child position j and a byte code i for access$200. j must follow the order
// of the children that highlightChild uses.
switch (v.getId()) {
case R.id.tv_on:
	j = 0;
	i = 1;
	ListStyleActivity.access$200(this.activity, (byte) i);
	this.activity.highlightChild(j);
	return;
case R.id.tv_off:
	j = 1;
	i = 0;
	ListStyleActivity.access$200(this.activity, (byte) i);
	this.activity.highlightChild(j);
	return;
case R.id.tv_ok:
	j = 2;
	i = 17;
	ListStyleActivity.access$200(this.activity, (byte) i);
	this.activity.highlightChild(j);
	return;
case R.id.stb_on:
	j = 3;
	i = 33;
	ListStyleActivity.access$200(this.activity, (byte) i);
	this.activity.highlightChild(j);
	return;
case R.id.stb_off:
	j = 4;
	i = 32;
	ListStyleActivity.access$200(this.activity, (byte) i);
	this.activity.highlightChild(j);
	return;
case R.id.stb_ok:
	j = 5;
	i = 49;
	ListStyleActivity.access$200(this.activity, (byte) i);
	this.activity.highlightChild(j);
	return;
	// Unknown ids change nothing.
	default:
}
}
}
