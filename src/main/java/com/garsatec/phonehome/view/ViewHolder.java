/*
 * Caches a row's title, summary and icon views; the fields start null.
 */
package com.garsatec.phonehome.view;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView  titleView;
    TextView  summaryView;
    ImageView iconView;

    ViewHolder() {
    }
}
