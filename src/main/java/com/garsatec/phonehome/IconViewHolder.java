/*
 * Caches a panel row's label and icon views so IconTextAdapter can reuse them.
 */
package com.garsatec.phonehome;

import android.widget.ImageView;
import android.widget.TextView;

final class IconViewHolder {
	TextView label;
	ImageView icon;
}
