/*
 * Icon callback for the user's channel list. A finished load with a bitmap is set on the target
 * ImageView; a null bitmap leaves the view showing what it had.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts a loaded channel icon into its ImageView.
 */
class MyIconLoadListener extends SimpleImageLoadingListener {
	final MySubscribeAdapter adapter;

	MyIconLoadListener(MySubscribeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		if (loadedImage != null) {
			((ImageView) view).setImageBitmap(loadedImage);
		}
	}
}
