/*
 * Builds each gallery page on demand as a new ImageView, which ImageLoader fills from the
 * activity's photos list at that index, and removes it when the pager drops the page. The view is
 * itself the page's key object, which isViewFromObject compares by identity.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldero.android.platform.net.ImageLoader;

/**
 * The photo screen's pages, one picture each.
 */
class PhotoPagerAdapter extends PagerAdapter {
	final Offline_Photo photo;

	PhotoPagerAdapter(Offline_Photo photo) {
		this.photo = photo;
	}

	@Override
	public int getCount() {
		return photo.photos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(photo);
		ImageLoader.display((String) photo.photos.get(position), image, null);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
