/*
 * Checks that AppConfig.startMode chooses the adapter and column count of the home channel grid,
 * and that tapping a row records it, highlights it and opens it. Each mode builds a new
 * HomeSlideActivity directly, without the launcher, and only the last one, mode 1, is tapped.
 * tearDown sets startMode to 3 because the static value would otherwise carry into later tests.
 */
package com.eldero.android.product.application.control.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.product.application.control.activity.HomeSlideActivity;
import com.eldero.android.product.application.control.adapter.ChannelOneAdapter;
import com.eldero.android.product.application.control.adapter.ChannelThreeAdapter;
import com.eldero.android.product.application.control.adapter.ChannelTwoAdapter;
import com.eldero.android.product.application.control.channel.ChannelOneState;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeChannelFragmentTest {

	@Before
	public void setUp() throws Exception {
		TestPortal.start();
	}

	@After
	public void tearDown() {
		AppConfig.startMode = 3;
	}

	@Test
	public void startModePicksOneTwoOrThreeToARowAndATapMarksAndOpensTheRow() throws Exception {
		// The three arrays pair by index: mode 2 gives ChannelTwoAdapter with 2 columns, 5 gives
		// ChannelThreeAdapter with 3, and 1 gives ChannelOneAdapter with 1.
		int[] modes = { 2, 5, 1 };
		Class[] adapters = { ChannelTwoAdapter.class, ChannelThreeAdapter.class, ChannelOneAdapter.class };
		int[] columns = { 2, 3, 1 };
		HomeSlideActivity home = null;
		GridView grid = null;
		for (int i = 0; i < modes.length; i++) {
			AppConfig.startMode = modes[i];
			home = Robolectric.buildActivity(HomeSlideActivity.class).setup().get();
			grid = (GridView) home.findViewById(R.id.channel_gridview);
			assertEquals(adapters[i], grid.getAdapter().getClass());
			assertEquals(columns[i], grid.getNumColumns());
		}
		final GridView rows = grid;
		final int menuSize = TestPortal.menuSize();
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				// More than two drawn children are needed because row 2 is tapped below.
				return rows.getAdapter().getCount() == menuSize && rows.getChildCount() > 2;
			}
		});

		rows.performItemClick(rows.getChildAt(2), 2, 2);
		assertEquals(2, ChannelOneState.selectedPosition);
		// The tap stores position 2 in ChannelOneState at once, but the backgrounds change only
		// after the looper idles: the tapped row gets the opaque color 0xFFD6E4FC and row 0 gets
		// color 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xFFD6E4FC, ((ColorDrawable) rows.getChildAt(2).getBackground()).getColor());
		assertEquals(0, ((ColorDrawable) rows.getChildAt(0).getBackground()).getColor());
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals("图说", ((IndexFrameEntity) opened.getSerializableExtra("baseFrameEntity")).getName());
	}
}
