/*
 * Builds a row of tab labels for a ViewPager and keeps the row and the pager in step in both
 * directions. setViewPager makes one equal-width tab per adapter page, wires each tab's click to
 * move the pager, and registers a relay that re-selects the matching tab on every page change. The
 * relay then forwards all three page events to the optional outside listener, so that listener
 * must be set on this indicator rather than on the pager. Tabs are built once per setViewPager
 * call, so later adapter changes need another call.
 */
package com.eldero.android.platform.widget.viewPagerIndicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled with the adapter's page titles. Tapping a tab
 * shows its page; the tab of the current page is selected. Page changes are passed on to the
 * listener set with setOnPageChangeListener.
 */
public class TabPageIndicator extends HorizontalScrollView {
	/**
	 * The only child of this scroll view; holds the tab views in page order, so child index equals
	 * page position.
	 */
	private final LinearLayout tabLayout;
	ViewPager viewPager;
	ViewPager.OnPageChangeListener listener;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Fill the viewport so that a few weighted tabs stretch across the full width instead of
		// packing to the left.
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// The relay is what moves the selection when the user swipes, and it forwards events to
		// the listener field.
		pager.addOnPageChangeListener(new TabPageRelay(this));
		// Drop tabs from any earlier pager before building new ones, so indices keep matching page
		// positions.
		tabLayout.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// Padding of 12 dp in pixels: on a screen with density 2.0 this is 24 px.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		// Order matters: the selected state is checked first, and the empty state set matches any
		// view, so unselected tabs fall through to gray.
		int[][] states = new int[][] { new int[] { android.R.attr.state_selected }, new int[0] };
		ColorStateList colors = new ColorStateList(states, new int[] { Color.BLACK, Color.GRAY });
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextColor(colors);
			tab.setPadding(pad, pad, pad, pad);
			tab.setOnClickListener(new TabClickListener(this, i));
			// Width 0 with weight 1 gives every tab an equal share of the row.
			tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Mark the pager's current page at once, as no page-selected event fires for it.
		selectTab(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Selects exactly one tab; a position outside the range leaves all tabs unselected.
	 */
	public final void selectTab(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == position);
		}
	}

	static class TabClickListener implements View.OnClickListener {
		final TabPageIndicator indicator;
		final int position;

		TabClickListener(TabPageIndicator indicator, int position) {
			this.indicator = indicator;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// viewPager is always set here, because these listeners are only made inside
			// setViewPager.
			indicator.viewPager.setCurrentItem(position);
		}
	}

	static class TabPageRelay implements ViewPager.OnPageChangeListener {
		final TabPageIndicator indicator;

		TabPageRelay(TabPageIndicator indicator) {
			this.indicator = indicator;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (indicator.listener != null) {
				indicator.listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Update the tab row before telling the outside listener, so it sees the new
			// selection.
			indicator.selectTab(position);
			if (indicator.listener != null) {
				indicator.listener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (indicator.listener != null) {
				indicator.listener.onPageScrollStateChanged(state);
			}
		}
	}
}
