/*
 * Binds device rows to grid items that show the device name and carry a connect action for that
 * row. newView inflates an item, keeps its label in a DeviceViewHolder set as the plain tag, and
 * attaches the activity's shared click listener. bindView fills the label and stores a fresh edit
 * action under the tag_action key, where the listener can find the tapped row's action and run it.
 */
package com.garsatec.phonehome;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/**
 * 设备的游标适配器。
 */
public final class DeviceCursorAdapter extends CursorAdapter {
    /**
     * 所属的设备页面Activity。
     */
    final ListStyleActivity activity;
    private LayoutInflater inflater;

    /**
     * 设备的游标适配器。
     */
    public DeviceCursorAdapter(final ListStyleActivity activity, final Context aCtx, final Cursor cursor) {
        // true turns on auto-requery for content changes.
        super(aCtx, cursor, true);
        this.activity = activity;
        inflater = LayoutInflater.from(aCtx);
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor dev) {
        // Column positions must match the query order: 1 name, 2 host, 3 port, 4 user, 5 password,
        // 6 video password.
        String name = dev.getString(1);
        DeviceViewHolder holder = (DeviceViewHolder) view.getTag();
        holder.label.setText(name);

        String host = dev.getString(2);
        int port = dev.getInt(3);
        String user = dev.getString(4);
        String pass = dev.getString(5);
        String videoPassword = dev.getString(6);
        // A new action is built on every bind, so a recycled view always carries the credentials
        // of the row it now shows.
        DeviceAction action = DeviceAction.createEditAction(user, pass,host, port,  videoPassword);
        view.setTag(R.id.tag_action, action);
    }

    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        View dev = inflater.inflate(R.layout.device_item, parent, false);
        DeviceViewHolder holder = new DeviceViewHolder(activity);
        holder.label = (TextView) dev.findViewById(R.id.deviceTitle);
        dev.setOnClickListener(activity.deviceClickListener);
        // 设置缓存
        dev.setTag(holder);
        return dev;
    }
}
