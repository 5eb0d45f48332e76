package com.eldero.android.platform.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page every interval while auto-scroll is started. At the
 * last page, slide border mode 1 goes back to the first page; any other mode stays on the last
 * page.
 */
public class AutoScrollViewPager extends ViewPager {
	public static final int SLIDE_BORDER_MODE_CYCLE = 1;

	private final Handler handler = new Handler();
	private final Runnable scrollTask = new AutoScrollTask(this);
	private long interval = 1500;
	private int slideBorderMode;
	boolean autoScroll;

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setSlideBorderMode(int slideBorderMode) {
		this.slideBorderMode = slideBorderMode;
	}

	public void startAutoScroll() {
		autoScroll = true;
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, interval);
	}

	public void stopAutoScroll() {
		autoScroll = false;
		handler.removeCallbacks(scrollTask);
	}

	final void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter != null && adapter.getCount() > 1) {
			int next = getCurrentItem() + 1;
			if (next < adapter.getCount()) {
				setCurrentItem(next, true);
			} else if (slideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
				setCurrentItem(0, true);
			}
		}
		handler.postDelayed(scrollTask, interval);
	}

	static class AutoScrollTask implements Runnable {
		final AutoScrollViewPager pager;

		AutoScrollTask(AutoScrollViewPager pager) {
			this.pager = pager;
		}

		@Override
		public void run() {
			if (pager.autoScroll) {
				pager.scrollOnce();
			}
		}
	}
}
