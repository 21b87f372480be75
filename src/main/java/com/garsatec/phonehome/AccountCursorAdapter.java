/*
 * Shows account rows in a dropdown, with the user name and server address, and filters them as
 * text is typed. newView builds each item once and stores its two text views in a holder set as
 * the view tag, which bindView reads back. While binding, the row whose column 1 equals the
 * activity's zoneDescription copies its position and connection fields into the activity, so
 * drawing a row also updates the selection. Filtering runs a content query on the account URI with
 * the activity's shared projection.
 */
package com.garsatec.phonehome;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.garsatec.phonehome.db.AccountColumns;

import java.util.Locale;

final class AccountCursorAdapter extends CursorAdapter {
    final LoginActivity activity;
    private LayoutInflater inflater;

    public AccountCursorAdapter(final LoginActivity activity, final Context aCtx, final Cursor cursor) {
        // Passing true turns on auto-requery, so the adapter refreshes when the cursor's data
        // changes.
        super(aCtx, cursor, true);
        this.activity = activity;
        this.inflater = LayoutInflater.from(aCtx);
    }

    @Override
    public void bindView(final View view, Context context, final Cursor account) {
        String user = account.getString(1);
        String server = account.getString(2);
        AccountViewHolder holder = (AccountViewHolder) view.getTag();
        holder.nameView.setText(user);
        holder.addressView.setText(server);
        int curPos = account.getPosition();
        // 选中当前使用的账号
        if (user.equals(activity.zoneDescription)) {
            activity.selectedZoneIndex = curPos;
            activity.localAddr = account.getString(2);
            activity.port = account.getInt(3);
            activity.userName = account.getString(4);
            activity.password = account.getString(5);
            activity.videoPassword = account.getString(6);
        }
    }

    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        View newView = inflater.inflate(R.layout.list_dropdown_item, parent, false);
        AccountViewHolder holder = new AccountViewHolder(this);
        holder.nameView = (TextView) newView.findViewById(R.id.accountName);
        holder.addressView = (TextView) newView.findViewById(R.id.computerAddr);
        newView.setTag(holder);
        return newView;
    }

    @Override
    public Cursor runQueryOnBackgroundThread(final CharSequence constraint) {
        // Both sides are upper-cased, so the match ignores case, and the stars let GLOB match the
        // text anywhere: typing "lan" becomes the pattern "*LAN*". Locale.US keeps upper-casing
        // the same on every device locale.
        String where = "UPPER(addr) GLOB ?";
        String[] args = {
                "*" + constraint.toString().toUpperCase(Locale.US) + "*"
        };
        return this.activity.getContentResolver().query(
                AccountColumns.CONTENT_URI,
                LoginActivity.projection,
                where,
                args,
                null);
    }
}
