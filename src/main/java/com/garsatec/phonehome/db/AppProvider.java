/*
 * Exposes the devices, mode, account and raw_modes tables through content URIs, routing each
 * request by the integer code the static UriMatcher returns. Codes ending in 00 address a whole
 * table. Codes ending in 01 carry an _id path segment that is combined with the caller's
 * selection, and 202 is a join of devices and mode. Every handler opens the database through the
 * AppDatabaseHelper created in onCreate, and each changing call notifies observers of the URI it
 * was given. A broadcast receiver registered in onCreate can drop and recreate the devices and
 * mode tables through the same helper.
 */
package com.garsatec.phonehome.db;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class AppProvider extends ContentProvider {

	/**
	 * Created in onCreate; TableRebuildReceiver reads this field directly, which needs it to stay
	 * non-private.
	 */
	AppDatabaseHelper dbHelper;
	/**
	 * Maps every devices column name to itself.
	 */
	public static HashMap projectionMap;
	private static UriMatcher uriMatcher;
	/**
	 * Built with this provider when the object is constructed, but registered only in onCreate.
	 */
	private BroadcastReceiver rebuildReceiver = new TableRebuildReceiver(this);

	
	static {
		//create UriMatcher to match uri
		Log.d("ControlPanel", "AppProvider---static-block---- UriMatcher init");
		// An unmatched URI returns NO_MATCH, which falls to the default branch of every switch
		// below and raises an exception.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);	//default means uriMatch not found
		uriMatcher.addURI("com.garsatec.phonehome.AppProvider", "devices", 100);
		// The # wildcard matches digits only, so devices/modegroup reaches code 202 rather than
		// 101.
		uriMatcher.addURI("com.garsatec.phonehome.AppProvider", "devices/#", 101);
		uriMatcher.addURI("com.garsatec.phonehome.AppProvider", "mode", 200);
		uriMatcher.addURI("com.garsatec.phonehome.AppProvider", "mode/#", 201);
		uriMatcher.addURI("com.garsatec.phonehome.AppProvider", "devices/modegroup", 202);
		uriMatcher.addURI("com.garsatec.phonehome.AppProvider", "account", 300);
		uriMatcher.addURI("com.garsatec.phonehome.AppProvider", "account/#", 301);
		uriMatcher.addURI("com.garsatec.phonehome.AppProvider", "raw_modes", 400);
		uriMatcher.addURI("com.garsatec.phonehome.AppProvider", "raw_modes/#", 401);
		
		//projection map of the devices table columns
		Log.d("ControlPanel", "AppProvider---static-block---- HashMap init");
		projectionMap = new HashMap();
		projectionMap.put(DeviceColumns._ID, DeviceColumns._ID);
		projectionMap.put("eletype", "eletype");
		projectionMap.put("eleid", "eleid");
		projectionMap.put("elex", "elex");
		projectionMap.put("eley", "eley");
		projectionMap.put("elestatus", "elestatus");
		projectionMap.put("eledescription", "eledescription");
		projectionMap.put("elefactorytype", "elefactorytype");
		projectionMap.put("elemodel", "elemodel");
		projectionMap.put("flag", "flag");
	}
	
	/**
	 * Runs all operations in one transaction: if any of them throws, setTransactionSuccessful is
	 * skipped and endTransaction in the finally block rolls back every earlier operation.
	 */
	@Override
	public ContentProviderResult[] applyBatch(
			ArrayList<ContentProviderOperation> operations)
					throws OperationApplicationException 
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		
		try{
			final int numOperations = operations.size();
			final ContentProviderResult[] results = new ContentProviderResult[numOperations];
			for (int i = 0; i < numOperations; i++) 
			{
				final ContentProviderOperation operation = operations.get(i);
				// From the second operation on, an operation flagged as yield-allowed lets another
				// thread use the database, pausing 300 ms after yielding; the first operation
				// never yields.
				if(i > 0 && operation.isYieldAllowed())
				{
					db.yieldIfContendedSafely(300);
				}
				// Passing the results filled so far lets an operation use back-references to rows
				// inserted earlier in the same batch.
				results[i] = operation.apply(this, results, i);
			}
			db.setTransactionSuccessful();
			return results;
		}
		finally 
		{
			db.endTransaction();
		}
		
		
	}

	
	/**
	 * Table-wide codes pass the selection through unchanged. Item codes add an _id test, so mode/5
	 * with the selection delay>0 deletes where _id=5 AND (delay>0). The change is announced on the
	 * request URI even when no row was deleted.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) 
	{
		Log.d("ControlPanel", "AppProvider---delete() callbacks");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count;
	    String rowId;
	    String finalWhere;
	    
	    switch(uriMatcher.match(uri))
	    {
		    //uri is equals to devices
		    case 100:
		    	count = db.delete("devices", selection, selectionArgs);
		    	break;
		    //the set of devices is identified by a singleID
		    case 101:
		    	rowId = uri.getPathSegments().get(1);
		    	// Here the clause is built as a suffix, so an empty selection leaves just
		    	// _id=<id>.
		    	finalWhere = TextUtils.isEmpty(selection)? "" : " AND ("+selection+")";
		    	count = db.delete("devices", DeviceColumns._ID+"="+rowId+finalWhere, selectionArgs);
		    	break;
		  //uri = mode
		    case 200:
		    	count = db.delete("mode", selection, selectionArgs);
		    	break;
		 //uri = mode/#
		    case 201:
		    	String raw = uri.getPathSegments().get(1);
		    	finalWhere = TextUtils.isEmpty(selection)? "_id="+raw 
		    							:"_id="+raw+" AND ("+selection+")";
		    	count = db.delete("mode", finalWhere, selectionArgs);
		    	break;
		    case 300:
		    	count = db.delete("account", selection, selectionArgs);
		    	break;
		    case 301:
		    	String raw3 = uri.getPathSegments().get(1);
		    	finalWhere = TextUtils.isEmpty(selection)? "_id="+raw3 
		    			  : "_id="+raw3+" AND ("+selection+")";
		    	count = db.delete("account", finalWhere, selectionArgs);
		    	break;
		   
		    case 400:
		    	count = db.delete("raw_modes", selection, selectionArgs);
		    	break;
		    case 401:
		    	String raw4 = uri.getPathSegments().get(1);
		    	finalWhere = TextUtils.isEmpty(selection)? "_id=" + raw4 
		    			   : "_id=" + raw4 + " AND (" +selection+")";
		    	count = db.delete("raw_modes", finalWhere, selectionArgs);
		    	break;
		    default:
		    	// Code 202 also lands here, so the mode-group join cannot be deleted through.
		    	throw new IllegalArgumentException("error URI "+uri);	
	    }
	    getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	/**
	 * Returns dir types for whole-table codes and item types for _id codes; 202 reports the same
	 * dir type as the devices table.
	 */
	@Override
	public String getType(Uri uri) 
	{
		Log.d("ControlPanel", "AppProvider---getType() callbacks");
		switch(uriMatcher.match(uri))
		{
		    case 100:
		    {
		    	return "vnd.android.cursor.dir/vnd.appprovider.devices";
		    }
		    case 101:
		    {
		    	return "vnd.android.cursor.item/vnd.appprovider.devices";
		    }
		    
		    case 202:
		    	return "vnd.android.cursor.dir/vnd.appprovider.devices";
		    
		    case 200:
		    	return "vnd.android.cursor.dir/vnd.appprovider.mode";
		    case 201:
		    	return "vnd.android.cursor.item/vnd.appprovider.mode";
		    case 400:
		    	return "vnd.android.cursor.dir/vnd.appprovider.raw_modes";
		    case 401:
		    	return "vnd.android.cursor.item/vnd.appprovider.raw_modes";

		    case 300:
		    {
		    	return "vnd.android.cursor.dir/vnd.appprovider.account";
		    }
		    case 301:
		    {
		    	return "vnd.android.cursor.item/vnd.appprovider.account";
		    }
		    
		    default:
		    {
		    	throw new IllegalArgumentException("Unknown URI" +uri);
		    }
		
		}
	}

	
	
    //insert data to the table: devices, mode, account, raw_modes
	@Override
	public Uri insert(Uri uri, ContentValues values) 
	{
		Log.d("ControlPanel", "AppProvider---insert() callbacks");
		SQLiteDatabase db;
		long rowId;
		db = dbHelper.getWritableDatabase();
		Uri returnUri = null;
	    switch(uriMatcher.match(uri))
	    {
	    case 100:
	    {
	    	// Only table-wide URIs are accepted; an item URI or the mode-group URI reaches the
	    	// default branch and throws SQLException.
	    	rowId = db.insert("devices", null, values);
	    	// The returned URI is built from the table's CONTENT_URI, not from the request; for
	    	// example, row 7 in devices gives devices/7.
	    	returnUri = ContentUris.withAppendedId(DeviceColumns.CONTENT_URI, rowId);
	    	break;
	    }
	    case 200:
	    {
	    	rowId = db.insert("mode", null, values);
	    	returnUri = ContentUris.withAppendedId(ModeColumns.CONTENT_URI, rowId);
	    	break;
	    }
	    case 300:
	    {
	    	rowId = db.insert("account", null, values);
	    	returnUri = ContentUris.withAppendedId(AccountColumns.CONTENT_URI, rowId);
	    	break;
	    }
	    case 400:
	    {
	    	rowId = db.insert("raw_modes", null, values);
	    	returnUri = ContentUris.withAppendedId(RawModeColumns.CONTENT_URI, rowId);
	    	break;
	    }
	    default:
	    {
	    	throw new SQLException("Cannot insert into URL: "+uri);	
	    }
	    }
	    
	    // SQLiteDatabase.insert returns -1 on failure, so a negative id throws instead of
	    // returning a URI, and no change is announced.
	    if(rowId >= 0)
	    {
	    	getContext().getContentResolver().notifyChange(returnUri, null);
	    	return returnUri;
	    }
	    else
	    {
	    	throw new SQLException("Failed to insert row into "+uri);
	    }
	    

	}
	
	@Override
	public boolean onCreate() 
	{
		Log.d("ControlPanel", "AppProvider---onCreate() callbacks");
		// The helper opens the database only on the first get call, so onCreate itself does no
		// disk work on the tables.
		dbHelper = new AppDatabaseHelper(getContext());
		
		IntentFilter filter = new IntentFilter();
		// The action string must equal the one TableRebuildReceiver checks in onReceive.
		filter.addAction("cn.com.uooz.rebuild.table");
		// Only apps signed like this one hold the permission, so no other app can rebuild the tables.
		getContext().registerReceiver(rebuildReceiver, filter, "com.garsatec.phonehome.permission.REBUILD_TABLE", null);
		return true;
	}

	
	//query the data from table (devices, mode, account, raw_modes)
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) 
	{
		// An _id added with appendWhere is ANDed by SQLiteQueryBuilder with the caller's
		// selection, which is kept in where; for example, account/3 with is_remote=1 reads _id=3
		// AND is_remote=1.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String rawId;
		String where = null;
		switch(uriMatcher.match(uri))
		{
		case 100:
			qb.setTables("devices");
			where = selection;
			break;
		case 101:
			qb.setTables("devices");
			rawId = uri.getPathSegments().get(1);
			qb.appendWhere("_id="+rawId);
			where = selection;
			break;
		case 200:
			qb.setTables("mode");
			where = selection;
			break;
		case 201:
			qb.setTables("mode");
			rawId = uri.getPathSegments().get(1);
			qb.appendWhere("_id="+rawId);
			where = selection;
			break;
		case 202:
		     // the selection holds the mode title to join the devices of that mode
		     String t2 =  "devices, mode where devices._id = device_order and title = " + DatabaseUtils.sqlEscapeString(String.valueOf(selection));
		     Log.d("AppProvider---", "selection is:         " +selection);
		     qb.setTables(t2);
		     break;
		case 300:
			qb.setTables("account");
			where = selection;
			break;
		case 301:
			qb.setTables("account");
			rawId = uri.getPathSegments().get(1);
			qb.appendWhere("_id="+rawId);
			where = selection;
			break;
		case 400:
			qb.setTables("raw_modes");
			where = selection;
			break;
		case 401:
			qb.setTables("raw_modes");
			rawId = uri.getPathSegments().get(1);
			qb.appendWhere("_id="+rawId);
			where = selection;
			break;
		default:
			throw new IllegalArgumentException("error Uri  "+uri);
		}
		
		// Reads also go through the writable database, obtained from the same helper as the
		// changing calls.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor c = qb.query(db, projection, where, selectionArgs, null, null, sortOrder);
		// Observers of the cursor are registered on the request URI, so a matching notifyChange
		// from insert, update or delete reaches them.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	
	/**
	 * Mirrors delete: item codes restrict to the _id from the path and keep any selection in
	 * parentheses after AND, and 202 is rejected. It returns the number of rows changed and
	 * notifies the request URI even when that number is zero.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) 
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int eleCount;
		String rawId;
		String finalWhere;
		switch(uriMatcher.match(uri))
		{
		 case 100:
		 {
			 eleCount = db.update("devices", values, selection, selectionArgs);
			 break;
		 }
		case 101:
		{
			rawId = uri.getPathSegments().get(1);
			finalWhere = TextUtils.isEmpty(selection)?"": " AND ("+selection+")";
			eleCount =  db.update("devices", values, "_id="+rawId+finalWhere, selectionArgs);
			break;
		}
		case 200:
		{
			eleCount = db.update("mode", values, selection, selectionArgs);
			break;
		}
			
		case 201:
		{
			String raw3 = uri.getPathSegments().get(1);
	    	finalWhere = TextUtils.isEmpty(selection)? "_id="+raw3 
	    			   :"_id="+raw3+" AND ("+selection+")";
			eleCount = db.update("mode", values, finalWhere, selectionArgs);
			break;
		}
			
		case 300:
		{
			eleCount = db.update("account", values, selection, selectionArgs);
			break;
		}
		case 301:
		{
			String raw4 = uri.getPathSegments().get(1);
	    	finalWhere = TextUtils.isEmpty(selection)? "_id="+raw4 
	    			  :"_id="+raw4+" AND ("+selection+")";
			eleCount = db.update("account", values, finalWhere, selectionArgs);
			break;
		}
		case 400:
		{
			eleCount = db.update("raw_modes", values, selection, selectionArgs);
			break;
		}
		case 401:
		{
			String raw5 = uri.getPathSegments().get(1);
			finalWhere = TextUtils.isEmpty(selection)? "_id="+raw5 
					   : "_id="+raw5+" AND ("+selection+")";
			eleCount = db.update("raw_modes", values, finalWhere, selectionArgs);
			break;
		}
		default:
			throw new IllegalArgumentException("error URI "+uri);
		}
		 getContext().getContentResolver().notifyChange(uri, null);
		return eleCount;
	}
}
