package com.eldero.android.platform.net;

import com.eldero.android.platform.net.util.ResponseHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

	/** The whole file as UTF-8 text, or null when it cannot be read. */
	public String readText(String path) {
		try {
			FileInputStream in = new FileInputStream(path);
			try {
				return ResponseHelper.read(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/** Deletes the file, or the folder with everything in it. */
	public static void deleteFile(String path) {
		delete(new File(path));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				delete(children[i]);
			}
		}
		file.delete();
	}

	/** Total size of the files in the folder and its subfolders, in megabytes. */
	public static double getDirSize(File dir) {
		return bytes(dir) / (1024.0 * 1024.0);
	}

	private static long bytes(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (int i = 0; i < children.length; i++) {
			size += bytes(children[i]);
		}
		return size;
	}
}
