/*
 * Holds the content URI of the raw_modes table; AppProvider.insert appends each new row id to it.
 */
package com.garsatec.phonehome.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns from the raw_modes table.
 * 
 */
public final class RawModeColumns implements BaseColumns {

	public static final Uri CONTENT_URI = Uri.parse("content://com.garsatec.phonehome.AppProvider/raw_modes");
}
