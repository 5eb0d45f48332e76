/*
 * Carries out one HTTP exchange set up by HttpRequest on a worker thread. It rewrites non-ASCII
 * URL characters, writes the form body when there is one, and puts either the body or an error
 * code into a Bundle. It then posts a ResponseDelivery to the main looper, so the callback runs on
 * the UI thread.
 */
package com.eldero.android.platform.net.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.util.ResponseHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one request: a GET when form is null, else a POST of the form. The outcome goes to the
 * main looper as a ResponseDelivery. Non-ASCII characters of the URL are sent percent-encoded as
 * UTF-8, as Android's HTTP stack sends them.
 */
class RequestThread extends Thread {

	/**
	 * Matches runs of one or more characters outside 7-bit ASCII, so each run is encoded as a
	 * whole.
	 */
	private static final Pattern NON_ASCII = Pattern.compile("[^\\x00-\\x7F]+");

	final String url;
	final String form;
	final int requestCode;
	final ResponseCallback callback;

	RequestThread(String url, String form, int requestCode, ResponseCallback callback) {
		this.url = url;
		this.form = form;
		this.requestCode = requestCode;
		this.callback = callback;
	}

	@Override
	public void run() {
		Bundle bundle = new Bundle();
		// Stays false unless status 200 was read fully, and this decides whether onSuccess or
		// onError is called.
		boolean success = false;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(encodeNonAscii(url)).openConnection();
			try {
				// The method, setDoOutput and the body must come before getResponseCode, which
				// sends the request; a null form leaves the default GET.
				if (form != null) {
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					try {
						out.write(form.getBytes("UTF-8"));
					} finally {
						out.close();
					}
				}
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = conn.getInputStream();
					try {
						bundle.putString(AppConstants.KEY_RESULT, ResponseHelper.read(in));
					} finally {
						in.close();
					}
					success = true;
				} else {
					bundle.putString(AppConstants.KEY_RESULT, AppConstants.ERROR_FAIL);
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			// Any IOException, including a malformed URL, becomes ERROR_NET with success still
			// false.
			bundle.putString(AppConstants.KEY_RESULT, AppConstants.ERROR_NET);
		}
		// A Handler on the main looper moves the callback off this worker thread.
		new Handler(Looper.getMainLooper()).post(
				new ResponseDelivery(callback, bundle, requestCode, success));
	}

	private static String encodeNonAscii(String url) throws IOException {
		Matcher matcher = NON_ASCII.matcher(url);
		StringBuffer encoded = new StringBuffer();
		while (matcher.find()) {
			// Example: "a/é" becomes "a/%C3%A9"; URLEncoder output holds no $ or \, so
			// appendReplacement takes it literally.
			matcher.appendReplacement(encoded, URLEncoder.encode(matcher.group(), "UTF-8"));
		}
		matcher.appendTail(encoded);
		return encoded.toString();
	}
}
