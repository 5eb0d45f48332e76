/*
 * Hands out one lazily made shared instance that shows short toasts.
 */
package com.eldero.android.platform.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toast messages.
 */
public class ToastHelper {
	private static ToastHelper instance;

	/**
	 * Synchronized so that two threads calling first cannot create two instances.
	 */
	public static synchronized ToastHelper getInstance() {
		if (instance == null) {
			instance = new ToastHelper();
		}
		return instance;
	}

	public void show(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
