package com.garsatec.phonehome.view;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.common.StringUtil;

/**
 * Rows of an item list showing name, icon by device type, and delay in seconds. The delay text
 * view carries a tag with the row's order, so its click listener knows which row was tapped.
 */
public final class ItemCursorAdapter extends CursorAdapter
{
   Context context;
   private int type;
   private int deviceType = 0;
   private boolean editable = false;

   private View.OnClickListener noOpClickListener = new NoOpClickListener(this);
   private View.OnClickListener delayClickListener = new DelayDialogClickListener(this);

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
      ViewHolder holder = (ViewHolder)view.getTag();
      // This field is overwritten on each bind, so it holds the type of the last bound row.
      this.deviceType = cursor.getInt(1);
      int order = cursor.getInt(0);
      byte[] name = cursor.getBlob(6);
      int msDelay = cursor.getInt(cursor.getColumnIndexOrThrow("delay"));
      // The column holds milliseconds and is shown in seconds: 1500 is shown as "1.5".
      float delay = msDelay / 1000.0F;

      DeviceTag tag = new DeviceTag(this);
      tag.order = order;
      // Stored on summaryView because that view is the one its click listener receives.
      holder.summaryView.setTag(2131361797, tag);

      holder.summaryView.setText(String.valueOf(delay));
      holder.titleView.setText(StringUtil.toUtf8String(name));

      // Types 4 to 7 share one icon, and type 13 always uses one icon whatever its value. Types
      // outside 1 to 23 keep whatever background the reused view had.
      switch (this.deviceType) {
      case 1:
         holder.iconView.setBackgroundResource(2130837693);
         break;
      case 2:
         holder.iconView.setBackgroundResource(2130837696);
         break;
      case 3:
         holder.iconView.setBackgroundResource(2130837685);
         break;
      case 4:
         holder.iconView.setBackgroundResource(2130837708);
         break;
      case 5:
         holder.iconView.setBackgroundResource(2130837708);
         break;
      case 6:
         holder.iconView.setBackgroundResource(2130837708);
         break;
      case 7:
         holder.iconView.setBackgroundResource(2130837708);
         break;
      case 8:
         holder.iconView.setBackgroundResource(2130837699);
         break;
      case 9:
         holder.iconView.setBackgroundResource(2130837743);
         break;
      case 10:
         holder.iconView.setBackgroundResource(2130837702);
         break;
      case 11:
         holder.iconView.setBackgroundResource(2130837724);
         break;
      case 12:
         holder.iconView.setBackgroundResource(2130837735);
         break;
      case 13:
         holder.iconView.setBackgroundResource(2130837742);
         break;
      case 14:
         holder.iconView.setBackgroundResource(2130837690);
         break;
      case 15:
         holder.iconView.setBackgroundResource(2130837748);
         break;
      case 16:
         holder.iconView.setBackgroundResource(2130837754);
         break;
      case 17:
         holder.iconView.setBackgroundResource(2130837727);
         break;
      case 18:
         holder.iconView.setBackgroundResource(2130837732);
         break;
      case 19:
         holder.iconView.setBackgroundResource(2130837711);
         break;
      case 20:
         holder.iconView.setBackgroundResource(2130837721);
         break;
      case 21:
         holder.iconView.setBackgroundResource(2130837716);
         break;
      case 22:
         holder.iconView.setBackgroundResource(2130837738);
         break;
      case 23:
         holder.iconView.setBackgroundResource(2130837751);
         break;
      }
   }

   @Override
   public final View newView(Context context, Cursor cursor, ViewGroup parent)
   {
      View convertView = LayoutInflater.from(context).inflate(2130903084, null);

      ViewHolder holder = new ViewHolder();
      holder.titleView = ((TextView)convertView.findViewById(2131362039));
      holder.iconView = ((ImageView)convertView.findViewById(2131362038));
      holder.summaryView = ((TextView)convertView.findViewById(2131362040));
      holder.summaryView.setOnClickListener(this.delayClickListener);

      // The holder is stored as the plain view tag, which bindView reads back.
      convertView.setTag(holder);
      return convertView;
   }
}
