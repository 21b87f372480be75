/*
 * Pages a fixed list of prebuilt views for a ViewPager. Each page is the view at its position: it
 * is added to the container when instantiated and removed when destroyed. The view itself is the
 * page key.
 */
package com.garsatec.phonehome.category;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * TV翻页适配器
 * 
 * @Title: TvPagerAdapter.java
 * @Package com.garsatec.phonehome.category
 * 
 */
final class TvPagerAdapter extends PagerAdapter {
	final TVActivity       activity;
	private ArrayList<View> views;

	public TvPagerAdapter(final TVActivity activity, final ArrayList<View> views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		// The view is inserted at index 0, and the returned view is the key that isViewFromObject
		// compares by identity.
		container.addView(this.views.get(position), 0);
		return this.views.get(position);
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		// Removes the view by position from the list; it is the same view that was returned as the
		// key.
		container.removeView(this.views.get(position));
	}
}
