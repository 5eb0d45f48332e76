/*
 * Checks that the splash shows images only from its cache. The first start has an empty pager
 * while the cache fills. A second start, made after the cache holds two non-empty files, shows
 * both images and then opens the configured home activity.
 */
package com.eldero.android.product.application.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.product.components.base.splash.model.SplashModel;
import com.eldero.android.product.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Before
	public void setUp() throws Exception {
		TestPortal.start();
	}

	@Test
	public void secondStartShowsTheCachedImagesThenOpensHome() throws Exception {
		ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
		assertEquals(0, ((ViewPager) first.get().findViewById(R.id.splash_viewpager)).getAdapter().getCount());
		final SplashModel model = new SplashModel(RuntimeEnvironment.getApplication());
		// Waits until SplashModel lists two cached paths and the second file has bytes, so the
		// second start doesn't find an empty file.
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				ArrayList paths = model.getCachedImagePaths();
				return paths.size() == 2 && new File((String) paths.get(1)).length() > 0;
			}
		});
		first.pause().stop().destroy();

		SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final ViewPager pager = (ViewPager) second.findViewById(R.id.splash_viewpager);
		assertEquals(2, pager.getAdapter().getCount());
		// The first page's image must be drawn before the clock is advanced.
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) pager.getChildAt(0).findViewById(R.id.guid1_img)).getDrawable() != null;
			}
		});

		// Advancing the clock by the splash duration lets the splash's timed switch run, after
		// which the next intent must name AppConfig.homeActivityClassName.
		ShadowLooper.idleMainLooper(AppConfig.splashDurationMillis, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(second).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(AppConfig.homeActivityClassName, next.getComponent().getClassName());
	}
}
