/*
 * Switches a device on or off by sending a five-byte control frame and swapping the item's status
 * icon to match, then writes the new status to the row whose id equals action. The frame holds the
 * three stored address bytes, the command in byte 3 and the port in byte 4. Types 4 to 7 use the
 * electric icons and type 13 the curtain icons; any other type sends nothing and changes no icon.
 */
package com.garsatec.phonehome;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.view.DeviceViewHolder;

final class ToggleStatusAction extends DeviceAction {
    private final int action;
    private final byte port;
    private final byte[] ip;
    private final byte type;
    private final byte status;

    /**
     * 切换设备开关状态。
     * 
     * @param type
     * @param action
     * @param port
     * @param ip
     * @param status
     */
    ToggleStatusAction(final byte type, final int action, final byte port, final byte[] ip, final byte status) {
        this.type = type;
        this.action = action;
        this.port = port;
        this.ip = ip;
        this.status = status;
    }

    @Override
    public void prepare(final Context context) {
    }

    @Override
    public void execute(final Context context, final View view) {
        ContentValues device = new ContentValues();
        final Resources res = context.getResources();
        byte[] control = new byte[5];
        // ip must hold at least three bytes.
        System.arraycopy(ip, 0, control, 0, 3);
        control[4] = port;
        // The holder is read from the GRIDTAG tag, where the device grid keeps it.
        DeviceViewHolder holder = (DeviceViewHolder) view.getTag(R.id.GRIDTAG);
        switch (type) {
        case 4:
        case 5:
        case 6:
        case 7:
            // The command is the opposite of the current status. For example, ip [192,168,1], port
            // 3 and status 0 give the frame {192,168,1,2,3} and the open icon; any nonzero status
            // sends 0 and shows the closed icon.
            if (status == 0) {
                control[3] = 2;
                ControlSender.sendElectric(context, control);
                Drawable open = res.getDrawable(R.drawable.elec_open_status);
                open.setBounds(0, 0, open.getIntrinsicWidth(), open.getIntrinsicHeight());
                holder.iconView.setImageDrawable(open);
            } else {
                control[3] = 0;
                ControlSender.sendElectric(context, control);
                Drawable select = res.getDrawable(R.drawable.elec_close_status);
                select.setBounds(0, 0, select.getIntrinsicWidth(), select.getIntrinsicHeight());
                holder.iconView.setImageDrawable(select);
            }
            break;
        case 13:
            if (status == 0) {
                control[3] = 2;
                ControlSender.sendElectric(context, control);
                Drawable open = res.getDrawable(R.drawable.curtain_open_status);
                open.setBounds(0, 0, open.getIntrinsicWidth(), open.getIntrinsicHeight());
                holder.iconView.setImageDrawable(open);
            } else {
                control[3] = 0;
                ControlSender.sendElectric(context, control);
                Drawable select = res.getDrawable(R.drawable.curtain_close_status);
                select.setBounds(0, 0, select.getIntrinsicWidth(), select.getIntrinsicHeight());
                holder.iconView.setImageDrawable(select);
            }
            break;
        default:
            break;
        }
        // Byte 3 doubles as the stored status, 2 for open and 0 for closed; a type outside the
        // switch leaves it at 0.
        device.put("elestatus", control[3]);
        context.getContentResolver().update(DeviceColumns.CONTENT_URI, device, "_id=" + action, null);
    }
}
