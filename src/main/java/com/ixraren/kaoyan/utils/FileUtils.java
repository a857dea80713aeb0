package com.ixraren.kaoyan.utils;

import com.ixraren.kaoyan.activity.KaoyanApp;

import java.io.File;

public class FileUtils {

	/**
	 * The path of the given file name in the app's cache folder.
	 */
	public static String getCachedPath(String fileName) {
		return new File(KaoyanApp.APP.getCacheDir(), fileName).getAbsolutePath();
	}
}
