package com.eldero.android.platform.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh and load-more. Its refresh header is always row 0, so the
 * adapter's first item is at position 1. Pulling the list down from the top past the header's
 * height and releasing starts a refresh; with load-more on, a footer row loads the next page when
 * tapped, or (with auto load-more) when a scroll stops at the end of the list. The owner ends each
 * with onRefreshComplete or onLoadMoreComplete.
 */
public class SingleLayoutListView extends ListView {
	private static final int HEADER_IDLE = 0;
	private static final int HEADER_PULL = 1;
	private static final int HEADER_RELEASE = 2;
	private static final int HEADER_REFRESHING = 3;

	private final int rowHeight;
	private final LinearLayout header;
	private final ProgressBar headerProgress;
	private final TextView headerText;
	private final LinearLayout footer;
	private final ProgressBar footerProgress;
	private final TextView footerText;

	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private boolean canRefresh;
	private boolean canLoadMore;
	private boolean autoLoadMore;
	private boolean moveToFirstItemAfterRefresh;
	private boolean doRefreshOnUIChanged;
	private boolean loadFailed;
	private boolean loadingMore;
	private int headerState = HEADER_IDLE;
	private float pullStartY = -1;

	public SingleLayoutListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
		rowHeight = (int) (50 * context.getResources().getDisplayMetrics().density);

		header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerText = new TextView(context);
		addRowContent(header, headerProgress, headerText);
		addHeaderView(header, null, false);
		showHeader(HEADER_IDLE, 0);

		footer = new LinearLayout(context);
		footer.setGravity(Gravity.CENTER);
		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerText = new TextView(context);
		addRowContent(footer, footerProgress, footerText);
		footer.setOnClickListener(new FooterClickListener(this));
		showFooter();

		setOnScrollListener(new EndScrollListener(this));
	}

	private void addRowContent(LinearLayout row, ProgressBar progress, TextView text) {
		row.addView(progress);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setPadding(rowHeight / 5, 0, 0, 0);
		row.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, rowHeight));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	/** Adds the load-more footer row, or removes it. */
	public void setCanLoadMore(boolean canLoadMore) {
		if (canLoadMore && !this.canLoadMore) {
			addFooterView(footer, null, false);
		} else if (!canLoadMore && this.canLoadMore) {
			removeFooterView(footer);
		}
		this.canLoadMore = canLoadMore;
	}

	/** With auto load-more, a scroll that stops at the end of the list loads the next page. */
	public void setAutoLoadMore(boolean autoLoadMore) {
		this.autoLoadMore = autoLoadMore;
		showFooter();
	}

	public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh) {
		this.moveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
	}

	/** With this on, a refresh starts whenever the list's size changes, e.g. when first laid out. */
	public void setDoRefreshOnUIChanged(boolean doRefreshOnUIChanged) {
		this.doRefreshOnUIChanged = doRefreshOnUIChanged;
	}

	/** Marks the last load as failed; the footer then offers a retry and auto load-more pauses. */
	public void setLoadFailed(boolean loadFailed) {
		this.loadFailed = loadFailed;
		showFooter();
	}

	/** Shows the refresh header as refreshing and tells the refresh listener. */
	public void startRefresh() {
		setSelection(0);
		refresh();
	}

	public void onRefreshComplete() {
		boolean wasRefreshing = headerState == HEADER_REFRESHING;
		showHeader(HEADER_IDLE, 0);
		if (wasRefreshing && moveToFirstItemAfterRefresh) {
			setSelection(0);
		}
	}

	public void onLoadMoreComplete() {
		loadingMore = false;
		showFooter();
	}

	/** Ends a refresh and a load-more alike. */
	public void onLoadComplete() {
		onRefreshComplete();
		onLoadMoreComplete();
	}

	private void refresh() {
		showHeader(HEADER_REFRESHING, 0);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/** Loads the next page unless a load or a refresh is running or the list has no items yet. */
	final void loadMore() {
		int items = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		if (!canLoadMore || loadingMore || headerState == HEADER_REFRESHING || items <= 0) {
			return;
		}
		loadingMore = true;
		loadFailed = false;
		showFooter();
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}

	final void onScrollStopped() {
		if (autoLoadMore && !loadFailed && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (doRefreshOnUIChanged && canRefresh && headerState != HEADER_REFRESHING) {
			startRefresh();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (canRefresh && headerState != HEADER_REFRESHING) {
			trackPull(ev);
		}
		return super.onTouchEvent(ev);
	}

	/** Shows as much of the header as the list is pulled down from its top; a release past it refreshes. */
	private void trackPull(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pullStartY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (pullStartY < 0 && getFirstVisiblePosition() == 0) {
				pullStartY = ev.getY();
			}
			if (pullStartY >= 0) {
				int pulled = (int) ((ev.getY() - pullStartY) / 2);
				if (pulled > 0) {
					showHeader(pulled >= rowHeight ? HEADER_RELEASE : HEADER_PULL, pulled);
				} else if (headerState != HEADER_IDLE) {
					showHeader(HEADER_IDLE, 0);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pullStartY = -1;
			if (headerState == HEADER_RELEASE) {
				refresh();
			} else if (headerState == HEADER_PULL) {
				showHeader(HEADER_IDLE, 0);
			}
			break;
		default:
			break;
		}
	}

	/** Sets the header's state; while pulled, pulledHeight is how far of it shows. */
	private void showHeader(int state, int pulledHeight) {
		headerState = state;
		int top;
		if (state == HEADER_IDLE) {
			top = -rowHeight;
		} else if (state == HEADER_REFRESHING) {
			top = 0;
		} else {
			top = pulledHeight - rowHeight;
		}
		header.setPadding(0, top, 0, 0);
		headerProgress.setVisibility(state == HEADER_REFRESHING ? View.VISIBLE : View.GONE);
		if (state == HEADER_RELEASE) {
			headerText.setText("松开刷新");
		} else if (state == HEADER_REFRESHING) {
			headerText.setText("正在刷新…");
		} else {
			headerText.setText("下拉刷新");
		}
	}

	private void showFooter() {
		footerProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
		if (loadingMore) {
			footerText.setText("正在加载…");
		} else if (loadFailed) {
			footerText.setText("加载失败，点击重试");
		} else if (autoLoadMore) {
			footerText.setText("上拉加载更多");
		} else {
			footerText.setText("点击加载更多");
		}
	}

	/** Told when the list is pulled down far enough and released. */
	public interface OnRefreshListener {
		void onRefresh();
	}

	/** Told when the next page should be loaded. */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	static class FooterClickListener implements View.OnClickListener {
		final SingleLayoutListView listView;

		FooterClickListener(SingleLayoutListView listView) {
			this.listView = listView;
		}

		@Override
		public void onClick(View v) {
			listView.loadMore();
		}
	}

	static class EndScrollListener implements AbsListView.OnScrollListener {
		final SingleLayoutListView listView;

		EndScrollListener(SingleLayoutListView listView) {
			this.listView = listView;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == SCROLL_STATE_IDLE) {
				listView.onScrollStopped();
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	}
}
