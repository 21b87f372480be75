/*
 * On a list item click, shows that row's check mark and applies the theme color at the clicked
 * position, without updating selectedTheme or saving the choice.
 */
package com.garsatec.phonehome.setting;

import android.view.View;
import android.widget.AdapterView;

import com.garsatec.phonehome.ui.ThemePrefs;

final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
	final DisplaySetting setting;

	ThemeItemClickListener(DisplaySetting setting) {
		this.setting = setting;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ThemeViewHolder holder = (ThemeViewHolder) view.getTag();
		holder.checkMark.setVisibility(View.VISIBLE);
		ThemePrefs.setTheme(setting, setting.themeColors[position]);
	}
}
