/*
 * Handler that reloads the device grid when it gets message code 16, the code
 * SaveEntryClickListener sends after inserting a device.
 */
package com.garsatec.phonehome;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.view.DeviceCursorAdapter;

final class RefreshHandler extends Handler {


	final ListStyleActivity activity;

	RefreshHandler(final ListStyleActivity cont) {
		this.activity = cont;
	}

	@Override
	public final void handleMessage(final Message bundleMsg) {
		super.handleMessage(bundleMsg);

		// Only code 16 acts: a new query over all device rows becomes the grid adapter's cursor,
		// then uploadDevices runs; other codes are ignored.
		if (16 == bundleMsg.what) {
			final Cursor deviceCursor = this.activity.getContentResolver().query(
					DeviceColumns.CONTENT_URI, null, null, null,
					null);
			final DeviceCursorAdapter adapter = (DeviceCursorAdapter) this.activity.deviceGrid.getAdapter();
			adapter.changeCursor(deviceCursor);
			ListStyleActivity.uploadDevices(this.activity);
		}
	}

}
