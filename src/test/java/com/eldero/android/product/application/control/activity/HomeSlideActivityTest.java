/*
 * Runs the launcher into HomeSlideActivity and checks its menu grid, the fragment shown for the
 * first entry and the two slide menus. startHome, which RightMenuScreensTest also uses, builds the
 * splash, advances the looper past the splash delay and builds the home activity from the intent
 * the splash started. The test waits until the grid holds as many entries as the sample data's
 * menu and a fragment fills slide_content. It then taps the second entry and drives the left and
 * right menus through the toggle, show and close calls and their buttons.
 */
package com.eldero.android.product.application.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.infoList.fragment.InfoListFragment;
import com.eldero.android.product.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeSlideActivityTest {

	@Before
	public void setUp() throws Exception {
		TestPortal.start();
	}

	/** Runs the launcher until it opens the home screen. */
	static HomeSlideActivity startHome() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Moves the main looper clock forward by the configured splash duration so the tasks the
		// splash posted for that time run before the next intent is read.
		ShadowLooper.idleMainLooper(AppConfig.splashDurationMillis, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		return (HomeSlideActivity) Robolectric.buildActivity(HomeSlideActivity.class, next).setup().get();
	}

	@Test
	public void homeShowsTheServersMenuOpensItsFirstEntryAndAChannelOnTap() throws Exception {
		final HomeSlideActivity home = startHome();
		final GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		final int menuSize = TestPortal.menuSize();
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getAdapter().getCount() == menuSize
						&& home.getSupportFragmentManager().findFragmentById(R.id.slide_content) != null;
			}
		});
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.slide_content) instanceof InfoListFragment);
		assertTrue(home.findViewById(R.id.slide_left_menu).isShown());
		assertEquals("要闻", ((IndexFrameEntity) grid.getAdapter().getItem(0)).getName());

		// Position 1 is the second menu entry; the opened intent is expected to carry that entry
		// as baseFrameEntity.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(WrapFragmentActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("民生", ((IndexFrameEntity) opened.getSerializableExtra("baseFrameEntity")).getName());

		View left = home.findViewById(R.id.slide_left_menu);
		View right = home.findViewById(R.id.slide_right_menu);
		// The assertions below pin the menu rules: toggling hides a shown left menu and shows a
		// hidden one, toggling while the right menu is open hides it, and showing the right menu
		// hides the left.
		home.toggleMenu();
		assertEquals(View.GONE, left.getVisibility());
		home.toggleMenu();
		assertEquals(View.VISIBLE, left.getVisibility());
		home.showSecondaryMenu();
		assertEquals(View.GONE, left.getVisibility());
		assertEquals(View.VISIBLE, right.getVisibility());
		home.toggleMenu();
		assertEquals(View.GONE, right.getVisibility());
		home.showMenu();
		home.closeMenu();
		assertEquals(View.GONE, left.getVisibility());

		home.findViewById(R.id.slide_right_button).performClick();
		assertEquals(View.VISIBLE, right.getVisibility());
		home.findViewById(R.id.slide_left_button).performClick();
		assertEquals(View.GONE, right.getVisibility());
		assertEquals(View.VISIBLE, left.getVisibility());
		home.findViewById(R.id.slide_left_button).performClick();
		assertEquals(View.GONE, left.getVisibility());
	}
}
