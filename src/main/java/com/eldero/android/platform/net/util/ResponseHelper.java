package com.eldero.android.platform.net.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ResponseHelper {

	/**
	 * GETs the url and gives its body as UTF-8 text, or "" when the request fails or the status
	 * is not 200. Blocks, so it runs off the main thread.
	 */
	public static String decodeResponse(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return "";
				}
				InputStream in = conn.getInputStream();
				try {
					return read(in);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return "";
		}
	}

	/** Reads the stream to its end as UTF-8 text. */
	public static String read(InputStream in) throws IOException {
		Reader reader = new InputStreamReader(in, "UTF-8");
		StringBuilder text = new StringBuilder();
		char[] buffer = new char[4096];
		int n;
		while ((n = reader.read(buffer)) != -1) {
			text.append(buffer, 0, n);
		}
		return text.toString();
	}
}
