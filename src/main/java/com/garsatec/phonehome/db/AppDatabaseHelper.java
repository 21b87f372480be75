/*
 * Creates and versions the SQLite file behind AppProvider, which holds the devices, mode, account
 * and raw_modes tables. onCreate builds any missing table. The first time, it also fills raw_modes
 * with eight default modes named from a string-array resource, and then wakes threads waiting on
 * AppState. onUpgrade and rebuildTables both drop only devices and mode and then rerun onCreate,
 * so account and raw_modes keep their rows.
 */
package com.garsatec.phonehome.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.AppState;
import com.garsatec.phonehome.common.PreferencesHelper;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
    private Context context;
    /**
     * Loaded once in the constructor; onCreate reads indices 0 to 7, so the resource must hold at
     * least eight names.
     */
    private String[] rawModeNames;

    public AppDatabaseHelper(Context context)
    {
        // Calls the super constructor, requesting the default cursor factory.
        super(context, "controlpanel.db", null, 4);
        this.context = context;
        rawModeNames = context.getResources().getStringArray(R.array.raw_mode_names);

    }

    /**
     * Called by TableRebuildReceiver with an open writable database; it clears devices and mode
     * and recreates them through onCreate, which also signals AppState again.
     */
    public final void rebuildTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS devices");
        db.execSQL("DROP TABLE IF EXISTS mode");
        onCreate(db);
    }

    /**
     * Creates the tables and fills raw_modes with the default modes once.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        Log.d("ControlPanel", "DevicesDatabaseHelperDatabaseHelper--- onCreate() callbacks");

        // "if not exists" lets onCreate be rerun on a live database without failing on tables that
        // survived the drop.
        db.execSQL("create table  if not exists devices(_id INTEGER PRIMARY KEY AUTOINCREMENT,eletype INTEGER,"
                + "eleid BLOB,elex BLOB,eley BLOB,elestatus INTEGER,eledescription BLOB,"
                + "elefactorytype INTEGER,elemodel INTEGER,flag)");

        db.execSQL("create table if not exists mode(_id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,"
                + "device_order INTEGER,command INTEGER,delay INTEGER)");

        db.execSQL("create table if not exists account(_id INTEGER PRIMARY KEY AUTOINCREMENT,description TEXT,"
                + "addr TEXT,port INTEGER,user_name TEXT,user_passwod TEXT,is_remote INTEGER,photo BLOB,"
                + "video_password TEXT)");

        db.execSQL("create table if not exists raw_modes(_id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,"
                + "name TEXT,times_used INTEGER)");

        // The seeding is guarded by a preference rather than by the table's contents, so later
        // runs of onCreate do not add the eight rows again; the flag is saved only after all eight
        // inserts have run.
        if (!PreferencesHelper.getBoolean(context, "raw_mode_exist")) {
        	
            // Each row gets the title modecmdN, where N matches the array index of its name, and
            // starts with times_used 0.
            db.execSQL("INSERT INTO raw_modes (title, name, times_used) VALUES "
                    + "('modecmd0', '" + rawModeNames[0] + "', '0');");
            db.execSQL("INSERT INTO raw_modes (title, name, times_used) VALUES "
                    + "('modecmd1', '" + rawModeNames[1] + "', '0');");
            db.execSQL("INSERT INTO raw_modes (title, name, times_used) VALUES "
                    + "('modecmd2', '" + rawModeNames[2] + "', '0');");
            db.execSQL("INSERT INTO raw_modes (title, name, times_used) VALUES "
                    + "('modecmd3', '" + rawModeNames[3] + "', '0');");
            db.execSQL("INSERT INTO raw_modes (title, name, times_used) VALUES "
                    + "('modecmd4', '" + rawModeNames[4] + "', '0');");
            db.execSQL("INSERT INTO raw_modes (title, name, times_used) VALUES "
                    + "('modecmd5', '" + rawModeNames[5] + "', '0');");
            db.execSQL("INSERT INTO raw_modes (title, name, times_used) VALUES "
                    + "('modecmd6', '" + rawModeNames[6] + "', '0');");
            db.execSQL("INSERT INTO raw_modes (title, name, times_used) VALUES "
                    + "('modecmd7', '" + rawModeNames[7] + "', '0');");
            PreferencesHelper.saveBoolean(context, "raw_mode_exist", true);
        }

        // Under the AppState monitor, this sets the enabled flag and wakes every thread waiting on
        // that object, so they can go on once the tables exist.
        AppState appState = AppState.getInstance();
        synchronized (appState)
        {
            AppState.enabled = true;
            Log.d("database", "reset------- access in the database   :   " + AppState.enabled);
            appState.notifyAll();
        }

    }

    /**
     * Drops the devices and mode tables and creates them again.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // oldVersion and newVersion are not consulted, so every upgrade, from any older version,
        // does the same drop and rebuild.
        Log.d("ControlPanel", "DevicesDatabaseHelperDatabaseHelper--- onUpgrade() callbacks");
        db.execSQL("DROP TABLE IF EXISTS devices");
        db.execSQL("DROP TABLE IF EXISTS mode");
        onCreate(db);
    }

}
