/*
 * Lists the devices of a mode as rows with an icon, a name and a delay in seconds. newView
 * inflates a row, caches its views in a ViewHolder stored as the row's plain tag, and puts the
 * delay click listener on the delay text. bindView fills those views from the cursor and tags the
 * delay text with a DeviceTag holding the row's order, so the view the listener receives carries
 * that order.
 */
package com.garsatec.phonehome.view;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.StringUtil;

public final class ItemCursorAdapter extends CursorAdapter
{
   Context context;
   private int type;
   private int deviceType = 0;
   private boolean editable = false;

   private View.OnClickListener noOpClickListener = new NoOpClickListener(this);
   private View.OnClickListener delayClickListener = new DelayDialogClickListener(this);

   /**
    * Starts with no cursor; rows appear only after a cursor is supplied through the CursorAdapter
    * API.
    */
   public ItemCursorAdapter(Context context)
   {
      super(context, null);
      this.context = context;
   }

   public final void setType(int type)
   {
      this.type = type;
   }

   @Override
   public final void bindView(View view, Context context, Cursor cursor)
   {
      // The holder is the plain view tag set in newView, so bound views must come from this
      // adapter's newView.
      ViewHolder holder = (ViewHolder)view.getTag();
      // Order, type and name are read by position from columns 0, 1 and 6, while delay is looked
      // up by the column name delay and throws if the cursor lacks it.
      this.deviceType = cursor.getInt(1);
      int order = cursor.getInt(0);
      byte[] name = cursor.getBlob(6);
      int msDelay = cursor.getInt(cursor.getColumnIndexOrThrow("delay"));
      // The stored delay is in milliseconds and is shown in seconds: 1500 becomes 1.5, 250 becomes
      // 0.25.
      float delay = msDelay / 1000.0F;

      // A new tag is made on each bind, so a recycled row never keeps the previous row's order.
      DeviceTag tag = new DeviceTag(this);
      tag.order = order;
      holder.summaryView.setTag(R.id.CLICK, tag);

      holder.summaryView.setText(String.valueOf(delay));
      holder.titleView.setText(StringUtil.toUtf8String(name));

      // Types 4 to 7 share one lamp image, and 13 always shows the switch-on image because no
      // value column is read here.
      switch (this.deviceType) {
      case 1:
         holder.iconView.setBackgroundResource(R.drawable.device_colorlight);
         break;
      case 2:
         holder.iconView.setBackgroundResource(R.drawable.device_curtain);
         break;
      case 3:
         holder.iconView.setBackgroundResource(R.drawable.device_air);
         break;
      case 4:
         holder.iconView.setBackgroundResource(R.drawable.device_lamp);
         break;
      case 5:
         holder.iconView.setBackgroundResource(R.drawable.device_lamp);
         break;
      case 6:
         holder.iconView.setBackgroundResource(R.drawable.device_lamp);
         break;
      case 7:
         holder.iconView.setBackgroundResource(R.drawable.device_lamp);
         break;
      case 8:
         holder.iconView.setBackgroundResource(R.drawable.device_door);
         break;
      case 9:
         holder.iconView.setBackgroundResource(R.drawable.device_tv);
         break;
      case 10:
         holder.iconView.setBackgroundResource(R.drawable.device_hotwater);
         break;
      case 11:
         holder.iconView.setBackgroundResource(R.drawable.device_pwindow);
         break;
      case 12:
         holder.iconView.setBackgroundResource(R.drawable.device_roll_curtain);
         break;
      case 13:
         holder.iconView.setBackgroundResource(R.drawable.device_switch_on);
         break;
      case 14:
         holder.iconView.setBackgroundResource(R.drawable.device_blind);
         break;
      case 15:
         holder.iconView.setBackgroundResource(R.drawable.device_video);
         break;
      case 16:
         holder.iconView.setBackgroundResource(R.drawable.device_window);
         break;
      case 17:
         holder.iconView.setBackgroundResource(R.drawable.device_rack);
         break;
      case 18:
         holder.iconView.setBackgroundResource(R.drawable.device_ribbon);
         break;
      case 19:
         holder.iconView.setBackgroundResource(R.drawable.device_led);
         break;
      case 20:
         holder.iconView.setBackgroundResource(R.drawable.device_projector);
         break;
      case 21:
         holder.iconView.setBackgroundResource(R.drawable.device_music);
         break;
      case 22:
         holder.iconView.setBackgroundResource(R.drawable.device_sweeper);
         break;
      case 23:
         holder.iconView.setBackgroundResource(R.drawable.device_warm);
         break;
      }
   }

   @Override
   public final View newView(Context context, Cursor cursor, ViewGroup parent)
   {
      View convertView = LayoutInflater.from(context).inflate(R.layout.mode_device_item, null);

      ViewHolder holder = new ViewHolder();
      holder.titleView = ((TextView)convertView.findViewById(R.id.model_equip_description));
      holder.iconView = ((ImageView)convertView.findViewById(R.id.model_equipment));
      holder.summaryView = ((TextView)convertView.findViewById(R.id.delay));
      // The delay listener is attached once per row view; bindView only replaces the tag it will
      // find.
      holder.summaryView.setOnClickListener(this.delayClickListener);

      convertView.setTag(holder);
      return convertView;
   }
}
