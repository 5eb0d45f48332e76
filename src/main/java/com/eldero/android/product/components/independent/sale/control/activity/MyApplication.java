/*
 * Application subclass that stores the application context in a static field when the process
 * starts and passes it to AppConstants.init, so other code can reach the context, SDK and release
 * strings statically.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.eldero.android.platform.net.AppConstants;

public class MyApplication extends Application {
	public static String sdkVersion = Build.VERSION.SDK;
	public static String releaseVersion = Build.VERSION.RELEASE;
	public static Context applicationContext;

	@Override
	public void onCreate() {
		super.onCreate();
		applicationContext = getApplicationContext();
		AppConstants.init("com.eldero.android.product.components.base", applicationContext);
	}

}
