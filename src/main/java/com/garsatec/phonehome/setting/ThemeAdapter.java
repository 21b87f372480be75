/*
 * Lists themes for DisplaySetting, one row per entry in names. Each row takes its icon from
 * setting.themeIcons at the same index, and only the row at setting.selectedTheme shows a check
 * mark. Rows are inflated once, tagged with a ThemeViewHolder and given setting.clickListener;
 * recycled rows keep both and only get a new index.
 */
package com.garsatec.phonehome.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.R;

final class ThemeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int[] names;
	final DisplaySetting setting;

	public ThemeAdapter(DisplaySetting setting, Context context, int[] names) {
		this.setting = setting;
		inflater = LayoutInflater.from(context);
		this.names = names;
	}

	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed as an Integer.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ThemeViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.theme_setting_item, null);
			holder = new ThemeViewHolder(setting);
			holder.icon = (ImageView) view.findViewById(R.id.theme_icon);
			holder.title = (TextView) view.findViewById(R.id.theme_title);
			holder.checkMark = (ImageView) view.findViewById(R.id.theme_checkmark);
			view.setTag(holder);
			view.setOnClickListener(setting.clickListener);
		} else {
			holder = (ThemeViewHolder) view.getTag();
		}
		// A recycled row takes the position it now shows.
		holder.index = position;
			
		holder.checkMark.setVisibility(position == setting.selectedTheme ? View.VISIBLE : View.INVISIBLE);
		// themeIcons must have at least names.length entries, or a position past its end throws.
		holder.icon.setBackgroundResource(setting.themeIcons[position]);
		holder.title.setText(names[position]);
		return view;
	}
}
