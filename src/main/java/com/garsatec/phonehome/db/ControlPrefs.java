/*
 * Reads and writes int values in the private "controlls" preferences file; setIntPref commits
 * synchronously before returning.
 */
package com.garsatec.phonehome.db;

import android.content.Context;
import android.content.SharedPreferences;

public final class ControlPrefs 
{
	public static int getUnsignedPref(Context context, String key) 
	{
		int res = context.getSharedPreferences("controlls", Context.MODE_PRIVATE).getInt(key, 1);
		// A negative stored value is mapped back into 0 to 255, so -1 gives 255; a missing key
		// gives 1.
		return res < 0 ? res + 256 : res;
	}

	public static void setIntPref(Context context, String key, int val) {
		SharedPreferences.Editor prefs = context.getSharedPreferences("controlls", Context.MODE_PRIVATE).edit();
		prefs.putInt(key, val);
		prefs.commit();
	}

	public static int getIntPref(Context context, String key) {
		return context.getSharedPreferences("controlls", Context.MODE_PRIVATE).getInt(key, 0);
	}
}
