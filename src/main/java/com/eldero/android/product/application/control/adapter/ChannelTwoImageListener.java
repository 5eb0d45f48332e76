/*
 * Image-load callback for ChannelTwoAdapter rows that sets the decoded bitmap on the view it is
 * given when loading completes; that view must be an ImageView or the cast throws
 * ClassCastException.
 */
package com.eldero.android.product.application.control.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ChannelTwoImageListener extends SimpleImageLoadingListener {
	final ChannelTwoAdapter adapter;

	ChannelTwoImageListener(ChannelTwoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The parent's onLoadingComplete runs first, then the bitmap is set.
		super.onLoadingComplete(imageUri, view, loadedImage);
		((ImageView) view).setImageBitmap(loadedImage);
	}
}
