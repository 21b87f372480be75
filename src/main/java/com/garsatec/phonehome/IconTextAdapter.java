/*
 * Supplies a panel of icon-and-label rows from parallel arrays, one row per icon. Rows are
 * inflated once and reused through IconViewHolder tags. Each row's label gets a detail action for
 * its position as its tag and the activity's panelClickListener, which runs that action when the
 * label is clicked.
 */
package com.garsatec.phonehome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class IconTextAdapter extends BaseAdapter {
	/**
	 * 信息页面Activity引用。
	 */
	final ListStyleActivity activity;
	private int[] icons;
	private String[] labels;
	private Context context;

	public IconTextAdapter(final ListStyleActivity anActivity, final Context aContext,
			final int iconResValues[]) {
		this.activity = anActivity;
		this.context = aContext;
		this.icons = iconResValues;
	}

	public void setIcons(final int iconResValues[]) {
		this.icons = iconResValues;
	}

	public void setLabels(final String labels[]) {
		this.labels = labels;
	}

	public int[] getIcons() {
		return icons;
	}

	@Override
	public int getCount() {
		// The count comes from icons alone, so icons must be set, and any labels array needs at
		// least as many entries, or getView throws for the higher positions.
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed as an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			rowView = inflater.inflate(R.layout.area_item, null);
			// configure view holder
			IconViewHolder viewHolder = new IconViewHolder();
			viewHolder.label = (TextView) rowView.findViewById(R.id.item_label);
			viewHolder.icon = (ImageView) rowView.findViewById(R.id.item_view);
			rowView.setTag(viewHolder);
		}

		// fill data
		IconViewHolder holder = (IconViewHolder) rowView.getTag();
		holder.icon.setBackgroundResource(icons[position]);
		// A null labels array or null entry leaves the text the view already had, which for a
		// recycled row is an earlier row's label.
		if (labels != null && labels[position] != null) {
			holder.label.setText(labels[position]);
		}
		// A new action is built on every call, so the tag always matches the row's current
		// position.
		DeviceAction action = DeviceAction.createDetailAction(position);
		holder.label.setTag(action);
		holder.label.setOnClickListener(activity.panelClickListener);
		return rowView;
	}
}
