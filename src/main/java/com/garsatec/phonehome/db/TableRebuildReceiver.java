/*
 * Handles the rebuild broadcast that AppProvider registers for. When the action matches, the
 * database is open and no other thread holds its lock, it drops and recreates the devices and mode
 * tables through the provider's helper. Otherwise it does nothing.
 */
package com.garsatec.phonehome.db;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

final class TableRebuildReceiver extends BroadcastReceiver
{
	
	final AppProvider provider;
	
	TableRebuildReceiver(AppProvider provider)
	{
		this.provider = provider;
	}

	@Override
	public final void onReceive(Context context, Intent intent) 
	{
		String action = intent.getAction();
		if("cn.com.uooz.rebuild.table".equals(action))
		{
			Log.d("AppProvider---", "receive the broadcast of create the table again");
			SQLiteDatabase db = provider.dbHelper.getWritableDatabase();
			if(db.isOpen() && !db.isDbLockedByOtherThreads())
			{
				provider.dbHelper.rebuildTables(db);
			}
		}
	}

}
