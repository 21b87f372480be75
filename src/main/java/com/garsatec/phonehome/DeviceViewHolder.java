/*
 * Caches a device item's label view along with its owning activity.
 */
package com.garsatec.phonehome;

import android.widget.TextView;

final class DeviceViewHolder {
    final ListStyleActivity activity;
	TextView label;

    DeviceViewHolder(final ListStyleActivity anActivity) {
        activity = anActivity;
    }
}
