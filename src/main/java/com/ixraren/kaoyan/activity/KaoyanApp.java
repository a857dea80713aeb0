/*
 * Runs once per process before any activity: it publishes itself in the static APP and reads the
 * channel from the manifest meta-data.
 */
package com.ixraren.kaoyan.activity;

import android.app.Application;
import android.content.pm.PackageManager;

public class KaoyanApp extends Application {

	/**
	 * FileUtils reads the cache folder through this field, so it is null until onCreate has run.
	 */
	public static KaoyanApp APP;

	/**
	 * The channel reported to analytics, read from the manifest's UMENG_CHANNEL meta-data.
	 */
	public static String umeng_channel;

	@Override
	public void onCreate() {
		super.onCreate();
		APP = this;
		try {
			// Without GET_META_DATA, metaData is not filled; a missing key yields null.
			umeng_channel = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
