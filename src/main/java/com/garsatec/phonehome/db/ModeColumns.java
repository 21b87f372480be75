/*
 * Holds the content URI of the mode table; AppProvider.insert appends each new row id to it.
 */
package com.garsatec.phonehome.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns from the mode table.
 * 
 */
public final class ModeColumns implements BaseColumns {

	public static final Uri CONTENT_URI = Uri.parse("content://com.garsatec.phonehome.AppProvider/mode");

}
