/*
 * Forwards every click on the views it is attached to to RacksActivity.handleClick, without
 * checking which view was clicked.
 */
package com.garsatec.phonehome.category;

import android.view.View;

/**
 * @Title: RacksClickListener.java
 * @Package com.garsatec.phonehome.category
 * @Description: 货架点击接口
 * 
 */
final class RacksClickListener implements View.OnClickListener {

	final RacksActivity activity;

	RacksClickListener(final RacksActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(final View v) {
		this.activity.handleClick();
	}
}
