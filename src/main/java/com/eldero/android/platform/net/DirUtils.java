package com.eldero.android.platform.net;

import java.io.File;

public class DirUtils {

	/** Deletes the folder with everything in it and makes it again, empty. */
	public static void recreateDir(String path) {
		FileUtil.deleteFile(path);
		new File(path).mkdirs();
	}
}
