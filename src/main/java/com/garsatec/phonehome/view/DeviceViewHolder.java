/*
 * Caches a grid cell's icon and title views so bindView can update them without searching the view
 * tree.
 */
package com.garsatec.phonehome.view;

import android.widget.ImageView;
import android.widget.TextView;

public final class DeviceViewHolder
{
   public ImageView iconView;
   public TextView titleView;
   final DeviceCursorAdapter adapter;

   public DeviceViewHolder(DeviceCursorAdapter adapter)
   {
      this.adapter = adapter;
   }
}
