/*
 * Caches a theme row's views together with index, the position the row currently shows, which is
 * set on every getView.
 */
package com.garsatec.phonehome.setting;

import android.widget.ImageView;
import android.widget.TextView;

final class ThemeViewHolder {
	ImageView icon;
	TextView title;
	ImageView checkMark;
	final DisplaySetting setting;
	int index;

	ThemeViewHolder(DisplaySetting setting) {
		this.setting = setting;
	}
}
