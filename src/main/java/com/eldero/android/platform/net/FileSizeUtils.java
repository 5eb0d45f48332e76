package com.eldero.android.platform.net;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Formats times given in milliseconds since 1970, in the device's time zone. */
public class FileSizeUtils {

	/** e.g. "2015-03-08 09:05" */
	public static String formatTime(long millis) {
		return format("yyyy-MM-dd HH:mm", millis);
	}

	/** e.g. "2015-03-08" */
	public static String formatDate(long millis) {
		return format("yyyy-MM-dd", millis);
	}

	/** e.g. "2015-03-08 09:05:30" */
	public static String formatDateTime(long millis) {
		return format("yyyy-MM-dd HH:mm:ss", millis);
	}

	private static String format(String pattern, long millis) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}
}
