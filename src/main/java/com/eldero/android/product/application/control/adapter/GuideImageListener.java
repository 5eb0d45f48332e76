/*
 * Load callback for a guide page that writes the bitmap into the ImageView captured at
 * construction, not the view the loader passes in, so no cast is needed.
 */
package com.eldero.android.product.application.control.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class GuideImageListener extends SimpleImageLoadingListener {
final GuideAdapter adapter;
final ImageView imageView;

GuideImageListener(GuideAdapter adapter, ImageView imageView) {
	this.adapter = adapter;
	this.imageView = imageView;
}

 @Override
 public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
super.onLoadingComplete(imageUri, view, loadedImage);
imageView.setImageBitmap(loadedImage);
}
}
