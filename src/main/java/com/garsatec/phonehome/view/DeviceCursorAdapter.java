/*
 * Binds device rows from a cursor to grid cells that show an icon and a name, and attaches
 * per-cell actions as view tags. newView inflates the cell, caches its icon and title views in a
 * DeviceViewHolder under GRIDTAG and registers the shared click and long-click listeners. bindView
 * reads the row and stores a status DeviceAction under CLICKINSCREEN or an IntentTarget under
 * CLICK, plus a pairing action under LONGCLICK; the listeners read those tags back on touch.
 */
package com.garsatec.phonehome.view;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.DeviceAction;
import com.garsatec.phonehome.IntentTarget;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ui.FloatLauncher;
import com.garsatec.phonehome.common.StringUtil;

public final class DeviceCursorAdapter extends android.support.v4.widget.CursorAdapter
{
   /**
    * One listener instance serves all cells and tells them apart only through the tags bindView
    * sets.
    */
   private final View.OnClickListener clickListener = new DeviceClickListener(this);
   private final View.OnLongClickListener longClickListener = new DeviceLongClickListener(this);
   /**
    * Package-visible so the listeners can start activities and run actions with it.
    */
   Context context;
   private Resources resources;

   public DeviceCursorAdapter(Context context, Cursor c)
   {
      super(context, c);
      this.context = context;
      this.resources = context.getResources();
   }

   @Override
   public final View newView(Context context, Cursor cursor, ViewGroup parent)
   {
      View convertView = LayoutInflater.from(context).inflate(R.layout.device_grid_item, null);
      DeviceViewHolder holder = new DeviceViewHolder(this);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.device_src));
      holder.titleView = ((TextView)convertView.findViewById(R.id.textview));

      convertView.setTag(R.id.GRIDTAG, holder);
      convertView.setOnClickListener(this.clickListener);
      convertView.setOnLongClickListener(this.longClickListener);

      return convertView;
   }

   @Override
   public final void bindView(View view, Context context, Cursor cursor) {
      DeviceViewHolder holder = (DeviceViewHolder)view.getTag(R.id.GRIDTAG);
      TextView titleView = holder.titleView;
      ImageView iconView = holder.iconView;
      // The cursor's column order must match these indexes: 0 order, 1 device type, 2 serial blob,
      // 5 value, 6 name blob, 7 slave address.
      int order = cursor.getInt(0);
      int deviceType = cursor.getInt(1);
      // Slave address and value are narrowed to a byte, so only their low 8 bits survive; a stored
      // 300 becomes 44.
      byte slaveAddress = (byte)cursor.getInt(7);
      byte value = (byte)cursor.getInt(5);
      byte[] sn = cursor.getBlob(2);
      byte[] name = cursor.getBlob(6);
      String devName = StringUtil.toUtf8String(name);

      // Types 4 to 7 and 13 get a status action handled in place, and the CLICK tag is cleared so
      // the click listener skips the activity path for them; other types get an IntentTarget.
      if ((4 == deviceType) || (5 == deviceType) || (6 == deviceType) || (7 == deviceType) || (13 == deviceType))
      {
         DeviceAction action = DeviceAction.createStatusAction((byte)deviceType, order, slaveAddress, sn, value);
         view.setTag(R.id.CLICKINSCREEN, action);
         view.setTag(R.id.CLICK, null);
      } else {
         IntentTarget it = IntentTarget.forDevice(devName, deviceType, slaveAddress, value, sn, order);
         if (it != null) {
            view.setTag(R.id.CLICK, it);
            view.setTag(R.id.CLICKINSCREEN, null);
         }
      }

      // Every cell gets a pairing action, read by the long-click listener and by the click
      // listener while selection is active.
      DeviceAction pairAction = DeviceAction.createPairAction(order, deviceType);
      view.setTag(R.id.LONGCLICK, pairAction);

      Drawable drawable = null;
      // Lamps (4 to 7) and switches (13) show a state icon chosen by the value byte, where 0 picks
      // the pressed or off image.
      switch (deviceType) {
       case 4:
      case 5:
      case 6:
      case 7:
         if (value == 0)
            drawable = this.resources.getDrawable(R.drawable.device_lamp_pressed);
         else {
            drawable = this.resources.getDrawable(R.drawable.device_lamp_normal);
         }
         break;
      case 1:
         drawable = this.resources.getDrawable(R.drawable.device_colorlight);
         break;
      case 2:
         drawable = this.resources.getDrawable(R.drawable.device_curtain);
         break;
      case 3:
         drawable = this.resources.getDrawable(R.drawable.device_air);
         break;
      case 8:
         drawable = this.resources.getDrawable(R.drawable.device_door);
         break;
      case 9:
         drawable = this.resources.getDrawable(R.drawable.device_tv);
         break;
      case 10:
         drawable = this.resources.getDrawable(R.drawable.device_hotwater);
         break;
      case 11:
         drawable = this.resources.getDrawable(R.drawable.device_pwindow);
         break;
      case 12:
         drawable = this.resources.getDrawable(R.drawable.device_roll_curtain);
         break;
      case 13:
         if (value == 0)
            drawable = this.resources.getDrawable(R.drawable.device_switch_off);
         else {
            drawable = this.resources.getDrawable(R.drawable.device_switch_on);
         }
         break;
      case 14:
         drawable = this.resources.getDrawable(R.drawable.device_blind);
         break;
      case 15:
         // Binding a video device also turns on the floating launcher, and this repeats every time
         // such a row is bound.
         FloatLauncher.setFloatingEnabled(this.context, true);
         drawable = this.resources.getDrawable(R.drawable.device_video);
         break;
      case 16:
         drawable = this.resources.getDrawable(R.drawable.device_window);
         break;
      case 17:
         drawable = this.resources.getDrawable(R.drawable.device_rack);
         break;
      case 18:
         drawable = this.resources.getDrawable(R.drawable.device_ribbon);
         break;
      case 19:
         drawable = this.resources.getDrawable(R.drawable.device_led);
         break;
      case 20:
         drawable = this.resources.getDrawable(R.drawable.device_projector);
         break;
      case 21:
         drawable = this.resources.getDrawable(R.drawable.device_music);
         break;
      case 22:
         drawable = this.resources.getDrawable(R.drawable.device_sweeper);
         break;
      case 23:
         drawable = this.resources.getDrawable(R.drawable.device_warm);
         break;
      case 24:
         drawable = this.resources.getDrawable(R.drawable.device_valve);
         break;
      case 25:
         drawable = this.resources.getDrawable(R.drawable.device_alarm);
         break;
      case 26:
         drawable = this.resources.getDrawable(R.drawable.device_moisture);
         break;
      case 27:
         drawable = this.resources.getDrawable(R.drawable.device_rain);
         break;
      case 28:
         drawable = this.resources.getDrawable(R.drawable.device_pm);
         break;
         default:
            // Any type outside 1 to 28 throws here, so the cursor must hold only known types; the
            // drawable is therefore non-null below.
            throw new NullPointerException("not found the deviceType :  " + deviceType);
      }
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      iconView.setImageDrawable(drawable);
      titleView.setText(StringUtil.toUtf8String(name));
   }
}
