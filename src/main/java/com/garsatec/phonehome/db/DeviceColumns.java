/*
 * Holds the content URIs for the devices table and for the devices/modegroup join, which
 * AppProvider answers with code 202.
 */
package com.garsatec.phonehome.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns from the devices table.
 * 
 */
public final class DeviceColumns implements BaseColumns {

	public static final Uri CONTENT_URI = Uri.parse("content://com.garsatec.phonehome.AppProvider/devices");
	public static final Uri modeGroupUri = Uri.parse("content://com.garsatec.phonehome.AppProvider/devices/modegroup");
}
