/*
 * Reads and writes the theme resource id in the default shared preferences under the key theme,
 * with Theme_Translucent as the default.
 */
package com.garsatec.phonehome.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garsatec.phonehome.R;

public final class ThemePrefs 
{
    private static SharedPreferences.Editor editor = null;
    private static SharedPreferences prefs = null;

    public static int getTheme(Context context)
    {
        // The preferences and the editor are each cached from the first context passed in and
        // reused after that.
        if(prefs == null) 
        {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs.getInt("theme", R.style.Theme_Translucent);
    }

    public static void setTheme(Context context, int theme)
    {
        if (editor == null) {
        	SharedPreferences prefs = 
        			PreferenceManager.getDefaultSharedPreferences(context);
        	editor = prefs.edit();
        }
        
        // commit writes the value before returning.
        editor.putInt("theme", theme).commit();
    }
}
