/*
 * Image-loading listener for OfflineListAdapter's channel pictures: after the superclass hook
 * runs, a non-null bitmap is set on the view, which is cast to ImageView without a check.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts a loaded channel picture into its ImageView.
 */
class OfflineImageCallback extends SimpleImageLoadingListener {
	final OfflineListAdapter adapter;

	OfflineImageCallback(OfflineListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// With no bitmap the view is left as it was.
		if (loadedImage != null) {
			((ImageView) view).setImageBitmap(loadedImage);
		}
	}
}
