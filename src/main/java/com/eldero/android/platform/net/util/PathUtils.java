package com.eldero.android.platform.net.util;

import java.io.File;

public class PathUtils {

	/** True when the folder exists or can be made, and can be written to. */
	public static boolean isStorageReady(String path) {
		File dir = new File(path);
		return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
	}
}
