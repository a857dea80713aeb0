/*
 * Process-wide singleton around the private preferences file "calendar", with typed get and save
 * pairs for String, boolean and int. Each save opens its own editor and commits synchronously, so
 * the value is written by the time the call returns. Reads go straight to SharedPreferences and
 * return the caller's default when a key is absent.
 */
package com.ixraren.kaoyan.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixraren.kaoyan.activity.KaoyanApp;

public class SharedPreferManager {
	
	/**
	 * Resolved when the singleton is constructed, so KaoyanApp.APP must already be non-null on the
	 * first getInstance call.
	 */
	private SharedPreferences prefer = KaoyanApp.APP.getSharedPreferences("calendar", Context.MODE_PRIVATE);
	
	private static SharedPreferManager instance;
	
	/**
	 * The synchronized block runs only while instance is still null, and the inner check keeps two
	 * racing threads from both constructing.
	 */
	public static SharedPreferManager getInstance() {
		if (instance == null) {
			synchronized (SharedPreferManager.class) {
				if (instance == null) {
					instance = new SharedPreferManager();
				}
			}
		}
		return instance;
	}
	
	public String getString(String key, String defValue) {
		return prefer.getString(key, defValue);
	}
	
	public void saveString(String key, String value) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * defValue is unboxed, so passing null throws NullPointerException; the same holds for value
	 * in saveBoolean.
	 */
	public boolean getBoolean(String key, Boolean defValue) {
		return prefer.getBoolean(key, defValue);
	}
	
	public void saveBoolean(String key, Boolean value) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public int getInt(String key, int defValue) {
		return prefer.getInt(key, defValue);
	}
	
	public void saveInt(String key, int value) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
}
