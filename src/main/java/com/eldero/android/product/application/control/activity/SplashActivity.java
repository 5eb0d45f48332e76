/*
 * Launcher screen: at start it shows the splash images cached by an earlier start, asks
 * SplashModel for the current ones so the next start can show them, and queues a delayed message
 * that opens the configured home activity. The handler ties these together: SplashModel reports
 * through it, and the delayed message calls back into openHome. Pending messages are dropped when
 * the activity is destroyed, so leaving early does not open the home screen.
 */
package com.eldero.android.product.application.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.eldero.android.R;
import com.eldero.android.product.application.control.adapter.GuideAdapter;
import com.eldero.android.product.components.base.splash.model.SplashModel;
import com.eldero.android.product.config.AppConfig;

import java.util.ArrayList;

/**
 * The launcher: shows the splash images the last start cached as GuideAdapter pages, loads the
 * current ones for the next start, and after AppConfig.splashDurationMillis opens the activity
 * that AppConfig.homeActivityClassName names.
 */
public class SplashActivity extends Activity {

	private SplashHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_splash);

		SplashModel splashModel = new SplashModel(this);
		// Raw list of cached file paths; it is empty on a first start, giving a pager with no
		// pages.
		ArrayList paths = splashModel.getCachedImagePaths();
		String[] imageUrls = new String[paths.size()];
		for (int i = 0; i < imageUrls.length; i++) {
			imageUrls[i] = "file://" + paths.get(i);
		}
		ViewPager pager = (ViewPager) findViewById(R.id.splash_viewpager);
		pager.setAdapter(new GuideAdapter(this, imageUrls));

		handler = new SplashHandler(this);
		splashModel.loadSplash(handler);
		// The home screen opens after the configured delay, however long the splash load takes.
		handler.sendEmptyMessageDelayed(SplashHandler.MSG_OPEN_HOME, AppConfig.splashDurationMillis);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending open message, so a splash closed early does not start the home
		// activity afterwards.
		handler.removeCallbacksAndMessages(null);
	}

	final void openHome() {
		try {
			// The home class is found by name from config; a name with no matching class throws
			// and stops the app.
			startActivity(new Intent(this, Class.forName(AppConfig.homeActivityClassName)));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// Finishing removes the splash from the back stack, so Back from home does not return to
		// it.
		finish();
	}
}
