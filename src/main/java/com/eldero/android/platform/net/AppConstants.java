package com.eldero.android.platform.net;

import android.app.Activity;
import android.content.Context;

/**
 * App-wide keys and folders. init sets the folders under the app's files directory, in a folder
 * named after the given package name; rootPath and ROOT_DIR end with "/".
 */
public class AppConstants {

	/** Bundle key under which HttpRequest hands over the body, or one of the two errors. */
	public static final String KEY_RESULT = "result";
	/** No connection, or the request failed on the way. */
	public static final String ERROR_NET = "error_net";
	/** The server answered with a status other than 200. */
	public static final String ERROR_FAIL = "error_fail";

	/** Base address of the app's web server; the app sets none, so it stays empty. */
	public static String BASE_URL = "";

	/** Style that initTheme applies; 0 keeps the activity's own theme. */
	public static int theme = 0;

	public static String rootPath;
	public static String ROOT_DIR;
	public static String SPLASH_DIR;
	public static String INFO_RES_PATH;
	public static String OFFLINE_RES_PATH;
	/** Holds the folders that clearing the cache deletes. */
	public static String CACHE_DIR;
	public static String DATA_CACHE_DIR;
	public static String TEMP_CACHE_DIR;
	public static String LOG_DIR;
	public static String DOWNLOAD_DIR;
	public static String OFFLINE_DIR;

	public static void init(String packageName, Context context) {
		rootPath = context.getFilesDir().getAbsolutePath() + "/" + packageName + "/";
		ROOT_DIR = rootPath;
		SPLASH_DIR = rootPath + "splash/";
		// Offline packages are unpacked under rootPath ("res" + id + ...).
		INFO_RES_PATH = rootPath;
		OFFLINE_RES_PATH = rootPath;
		CACHE_DIR = rootPath + "cache/";
		DATA_CACHE_DIR = CACHE_DIR + "data/";
		TEMP_CACHE_DIR = CACHE_DIR + "temp/";
		LOG_DIR = CACHE_DIR + "log/";
		DOWNLOAD_DIR = CACHE_DIR + "download/";
		OFFLINE_DIR = CACHE_DIR + "offline/";
	}

	public static void initTheme(int theme, Activity activity) {
		if (theme != 0) {
			activity.setTheme(theme);
		}
	}
}
