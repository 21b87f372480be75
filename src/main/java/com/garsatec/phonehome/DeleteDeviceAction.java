/*
 * Device action that deletes the row with the given _id from the account content URI; prepare does
 * nothing. The integer id goes straight into the where clause, so at most that one row is removed.
 */
package com.garsatec.phonehome;

import android.content.ContentResolver;
import android.content.Context;
import android.view.View;

import com.garsatec.phonehome.db.AccountColumns;

final class DeleteDeviceAction extends DeviceAction {
    private final int id;

    DeleteDeviceAction(int id) {
        this.id = id;
    }

    @Override
    public void prepare(final Context context) {
    }

    @Override
    public void execute(final Context context, final View view) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(AccountColumns.CONTENT_URI, "_id=" + id, null);
    }
}
