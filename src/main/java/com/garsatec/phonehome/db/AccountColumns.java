/*
 * Holds the content URI of the account table; AppProvider.insert appends each new row id to it.
 */
package com.garsatec.phonehome.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns from the account table.
 * 
 */
public final class AccountColumns implements BaseColumns {

	public static final Uri CONTENT_URI = Uri.parse("content://com.garsatec.phonehome.AppProvider/account");
}
