/*
 * Adapts the device cursor to grid cells. newView inflates a cell and stores its label in a
 * RecordHolder tag, and bindView fills that label from column 6, decoded as UTF-8.
 */
package com.garsatec.phonehome.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.StringUtil;

final class RecordAdapter extends CursorAdapter {

    private LayoutInflater inflater;

    public RecordAdapter(Context context, Cursor cursor) {
        // The true flag turns on auto-requery, so the adapter reloads when the cursor reports
        // content changes.
        super(context, cursor, true);
        this.inflater = LayoutInflater.from(context);
    }
    
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String label = 
        		StringUtil.toUtf8String(cursor.getBlob(6));
        // Works only on views made by newView, since that is where the holder tag is set.
        RecordHolder holder = (RecordHolder) view.getTag();
        holder.label.setText(label);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) 
    {
        View view = inflater.inflate(R.layout.record_grid_item, null);
        RecordHolder holder = new RecordHolder();
        holder.label = (TextView) view.findViewById(R.id.record_item_label);
        view.setTag(holder);
        return view;
    }    
}
