package com.eldero.android.platform.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageSaver {

	/**
	 * Downloads the image at url into the file dir + name, making dir when missing. Blocks, so it
	 * runs off the main thread; a failed download saves nothing.
	 */
	public static void saveImage(String url, String dir, String name) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return;
				}
				new File(dir).mkdirs();
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(new File(dir, name));
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
