/*
 * get and put share one private preferences file through prefs, so a key written by put is read
 * back by get when given a default of the same kind.
 */
package com.eldero.android.platform.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's preferences: an Integer or Boolean default or value picks that kind,
 * anything else is a String.
 */
public class SharedPrefUtils {

	private static final String FILE_NAME = "share_data";

	public static Object get(Context context, String key, Object defaultValue) {
		SharedPreferences prefs = prefs(context);
		if (defaultValue instanceof Integer) {
			return prefs.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return prefs.getBoolean(key, (Boolean) defaultValue);
		}
		// A null default falls through to getString and gives null for a missing key.
		return prefs.getString(key, (String) defaultValue);
	}

	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, (String) value);
		}
		// apply writes to disk in the background, while the in-memory values are visible to get at
		// once.
		editor.apply();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}
}
