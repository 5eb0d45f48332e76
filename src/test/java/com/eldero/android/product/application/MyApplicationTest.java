/*
 * Checks that launching the splash activity brings up MyApplication with its static appContext
 * set, the splash directory under the app's files dir, the issuccess preference true, a map
 * manager created and the splash view pager shown. TestPortal.start runs first so that the app's
 * URLs point at the local portal server.
 */
package com.eldero.android.product.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.SharedPrefUtils;
import com.eldero.android.product.application.control.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Before
	public void setUp() throws Exception {
		TestPortal.start();
	}

	@Test
	public void launcherRunsTheApplicationAndShowsTheSplash() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		MyApplication app = (MyApplication) splash.getApplication();
		assertEquals(app.getApplicationContext(), MyApplication.appContext);
		assertTrue(AppConstants.SPLASH_DIR.startsWith(app.getFilesDir().getAbsolutePath()));
		assertTrue((Boolean) SharedPrefUtils.get(app, "issuccess", false));
		assertNotNull(app.mapManager);
		assertTrue(((ViewPager) splash.findViewById(R.id.splash_viewpager)).isShown());
	}
}
