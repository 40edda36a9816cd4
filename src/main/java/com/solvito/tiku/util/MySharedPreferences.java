package com.solvito.tiku.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's string settings, such as the saved snoozes ("alarmlater") and whether the main screen
 * runs ("isMainLive").
 */
public class MySharedPreferences {
	private final SharedPreferences mPreferences;

	private MySharedPreferences(Context context) {
		// Every wrapper uses the same file name "exam", so all instances read and write the same
		// settings.
		mPreferences = context.getSharedPreferences("exam", Context.MODE_PRIVATE);
	}

	public static MySharedPreferences getMySharedPreferences(Context context) {
		return new MySharedPreferences(context);
	}

	public String getValue(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}

	public void setValue(String key, String value) {
		// commit writes before returning, so a value set in onCreate is stored before the next
		// read. Its result is ignored.
		mPreferences.edit().putString(key, value).commit();
	}
}
