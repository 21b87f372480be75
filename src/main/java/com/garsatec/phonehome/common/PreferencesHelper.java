package com.garsatec.phonehome.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePresenceces帮助类
 * 
 * @Title: PreferencesHelper.java
 * @Package com.garsatec.phonehome.common
 *
 */
public final class PreferencesHelper {

	/**
	 * 保存float类型
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void saveFloat(final Context context, final String key, final float value) {
		// Every helper here uses one private preferences file named after the package, so all
		// callers share a single key namespace.
		final SharedPreferences sharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putFloat(key, value);
		// commit writes synchronously on the calling thread, and its success result is not
		// checked.
		editor.commit();
	}
	
	/**
	 * 保存int类型
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void saveInt(final Context context, final String key, final int value) {
		final SharedPreferences sharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * 保存字符串
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void saveString(final Context context, final String key, final String value) {
		final SharedPreferences sharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 保存bool类型
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void saveBoolean(final Context context, final String key, final boolean value) {
		final SharedPreferences sharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 读取布尔类型
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean getBoolean(final Context context, final String key) {
		final SharedPreferences sharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// A missing key reads as false. A key stored with another type throws ClassCastException.
		return sharedPreferences.getBoolean(key, false);
	}

	/**
	 * 读取浮点类型
	 * @param context
	 * @param key
	 * @return
	 */
	public static float getFloat(final Context context, final String key) {
		final SharedPreferences sharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// A missing key reads as 0.
		return sharedPreferences.getFloat(key, 0);
	}

	/**
	 * 读取int类型
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static int getInt(final Context context, final String key, final int defaultValue) {
		final SharedPreferences sharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		// A missing key returns the caller's default.
		return sharedPreferences.getInt(key, defaultValue);
	}
	
	/**
	 * 读取字符类型
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static String getString(final Context context, final String key, final String defaultValue) {
		final SharedPreferences sharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, defaultValue);
	}
}
