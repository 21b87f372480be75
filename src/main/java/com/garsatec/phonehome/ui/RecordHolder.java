/*
 * Caches a grid cell's label view so bindView skips findViewById.
 */
package com.garsatec.phonehome.ui;

import android.widget.TextView;

final class RecordHolder {
	TextView label;
}
