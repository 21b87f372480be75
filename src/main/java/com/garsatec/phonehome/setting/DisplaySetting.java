/*
 * Shows the three themes in a grid and lets the user pick one. The saved choice is read from the
 * "theme_selected" preference into selectedTheme. The three parallel arrays share an index, and
 * ThemeAdapter, ThemeClickListener and ThemeItemClickListener are each given this activity.
 */
package com.garsatec.phonehome.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.PreferencesHelper;

public class DisplaySetting extends ThemeActivity implements View.OnClickListener {
	private TextView backButton;
	private ThemeAdapter themeAdapter;
	private GridView themeGrid;
	/**
	 * Parallel with themeIcons and themeLabels: one index names the same theme in all three, so a
	 * new theme must be added to each array at the same position.
	 */
	int[] themeColors = new int[] { R.style.theme_green, R.style.theme_orange,
			R.style.theme_blue };
	int[] themeIcons = new int[] { R.drawable.btn_zone_green,
			R.drawable.btn_zone_orange, R.drawable.btn_zone_blue };
	private int[] themeLabels = new int[] { R.string.theme_green,
			R.string.theme_orange, R.string.theme_blue };
	int selectedTheme;
	View.OnClickListener clickListener = new ThemeClickListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_setting);
		backButton = (TextView) findViewById(R.id.title_back);
		backButton.setOnClickListener(this);
		themeGrid = (GridView) findViewById(R.id.theme_grid);
		// Defaults to index 0, the green entry, when nothing was saved.
		selectedTheme = PreferencesHelper.getInt(DisplaySetting.this,
				"theme_selected", 0);
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.theme_title);
		themeAdapter = new ThemeAdapter(this, this, themeLabels);
		themeGrid.setAdapter(themeAdapter);
		themeGrid.setOnItemClickListener(new ThemeItemClickListener(this));
	}
}
