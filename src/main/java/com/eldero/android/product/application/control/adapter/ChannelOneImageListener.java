package com.eldero.android.product.application.control.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.f.c;

/**
 * Puts each loaded bitmap onto the view passed in, which must be an ImageView.
 */
class ChannelOneImageListener extends c {
	final ChannelOneAdapter adapter;

	ChannelOneImageListener(ChannelOneAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// The parent's a runs first, then the bitmap is set.
		super.a(imageUri, view, loadedImage);
		((ImageView) view).setImageBitmap(loadedImage);
	}
}
