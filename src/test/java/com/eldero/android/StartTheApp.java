/*
 * Drives the app from its launcher to the home screen under Robolectric, with native graphics on a
 * 360 by 640 dp screen, then records what that screen shows. The single test starts the shared
 * portal server through TestPortal, builds the splash activity, advances the main looper past the
 * splash delay and builds the home activity from the intent the splash started. It waits until the
 * home grid has entries and drawn children, idles a little longer, prints the texts on the screen
 * and draws the decor view into a PNG.
 */
package com.eldero.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.eldero.android.product.application.control.activity.HomeSlideActivity;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app (README, "Start the app"): the portal's stand-in server, then the launcher under
 * Robolectric until the home screen; prints the texts the home screen shows and saves it as
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTheApp {

	@Test
	public void startTheApp() throws Exception {
		TestPortal.start();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Moves the main looper's clock forward by the configured splash duration, so the tasks
		// the splash posted for that time run before its next intent is read.
		ShadowLooper.idleMainLooper(AppConfig.splashDurationMillis, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		final HomeSlideActivity home = (HomeSlideActivity) Robolectric.buildActivity(HomeSlideActivity.class, next)
				.setup().get();
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				GridView grid = (GridView) home.findViewById(R.id.home_gridview);
				return grid.getAdapter().getCount() > 0 && grid.getChildCount() > 0;
			}
		});
		// Lets the pictures arrive.
		for (int i = 0; i < 50; i++) {
			// Fifty rounds of 20 ms, about one second of real time; the looper is idled after each
			// round so results posted from background threads get handled.
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}

		View screen = home.getWindow().getDecorView();
		System.out.println("The home screen shows:");
		printTexts(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		png.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	/**
	 * Prints, depth first, the non-empty text of every shown TextView; a view that isn't shown is
	 * skipped along with its whole subtree.
	 */
	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
