/*
 * Applies a tapped theme. It reads the row's index from its ThemeViewHolder, and if that index
 * differs from setting.selectedTheme, it stores the index, applies the matching theme color, saves
 * it under theme_selected and calls restartIfThemeChanged.
 */
package com.garsatec.phonehome.setting;

import android.view.View;

import com.garsatec.phonehome.ui.ThemePrefs;
import com.garsatec.phonehome.common.PreferencesHelper;

final class ThemeClickListener implements View.OnClickListener {
	final DisplaySetting setting;

	ThemeClickListener(DisplaySetting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		ThemeViewHolder holder = (ThemeViewHolder) v.getTag();
		holder.checkMark.setSelected(true);
		// Tapping the theme that is already selected only marks its check icon as selected.
		if (setting.selectedTheme != holder.index) {
			setting.selectedTheme = holder.index;
			ThemePrefs.setTheme(setting, setting.themeColors[setting.selectedTheme]);
			PreferencesHelper.saveInt(setting, "theme_selected", setting.selectedTheme);
			setting.restartIfThemeChanged();
		}
	}
}
