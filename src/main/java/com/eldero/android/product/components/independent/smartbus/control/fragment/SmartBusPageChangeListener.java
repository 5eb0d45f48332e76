/*
 * Keeps LineListFragment's static tab indicator in step with the pager. An idle stop on page 0
 * with no recorded scroll offset counts as a tap on the left button. scrollOffset holds the first
 * nonzero pixel offset of a drag and is reset at each idle state.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.support.v4.view.ViewPager;

class SmartBusPageChangeListener implements ViewPager.OnPageChangeListener {
	final LineListFragment owner;

	SmartBusPageChangeListener(LineListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(final int position) {
		// The indicator is static and may be null; selection is skipped until it exists.
		if (LineListFragment.indicator != null) {
			LineListFragment.indicator.selectTab(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (owner.scrollOffset == 0) {
			// Once the offset is nonzero it stays. Example: offsets 0, 0, 35, 80 leave 35.
			owner.scrollOffset = Math.max(owner.scrollOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// 停在第一页且没有滑动偏移时，触发按钮点击
			if (owner.scrollOffset == 0 && owner.viewPager.getCurrentItem() == 0) {
				// With only one child page, no click is simulated.
				if (owner.viewPager.getChildCount() != 1) {
					owner.leftButton.performClick();
				}
			}
			owner.scrollOffset = 0;
		}
	}
}
