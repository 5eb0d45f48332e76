package com.eldero.android.platform.net.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends a request on a thread of its own and answers on the main thread through the callback.
 */
public class HttpRequest {

	public static void get(String url, int requestCode, ResponseCallback callback) {
		new RequestThread(url, null, requestCode, callback).start();
	}

	/** Posts the params as a UTF-8 form; a null value is sent empty. */
	public static void post(String url, Map<String, String> params, int requestCode,
			ResponseCallback callback) {
		StringBuilder form = new StringBuilder();
		Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<String, String> entry = entries.next();
			String value = entry.getValue() == null ? "" : entry.getValue();
			form.append(encode(entry.getKey())).append('=').append(encode(value));
			if (entries.hasNext()) {
				form.append('&');
			}
		}
		new RequestThread(url, form.toString(), requestCode, callback).start();
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
