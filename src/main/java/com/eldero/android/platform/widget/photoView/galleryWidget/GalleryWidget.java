package com.eldero.android.platform.widget.photoView.galleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager for a photo gallery that reports each newly selected page to its GalleryPageListener.
 */
public class GalleryWidget extends ViewPager {
	GalleryPageListener pageListener;

	public GalleryWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnPageChangeListener(new PageSelectedRelay(this));
	}

	public void setGalleryPageListener(GalleryPageListener pageListener) {
		this.pageListener = pageListener;
	}

	/** Told the position of the page that became selected. */
	public interface GalleryPageListener {
		void onPageSelected(int position);
	}

	static class PageSelectedRelay extends ViewPager.SimpleOnPageChangeListener {
		final GalleryWidget gallery;

		PageSelectedRelay(GalleryWidget gallery) {
			this.gallery = gallery;
		}

		@Override
		public void onPageSelected(int position) {
			if (gallery.pageListener != null) {
				gallery.pageListener.onPageSelected(position);
			}
		}
	}
}
