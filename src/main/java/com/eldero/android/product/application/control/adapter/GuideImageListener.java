package com.eldero.android.product.application.control.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.f.c;

/**
 * Puts loaded bitmaps onto the ImageView given at construction.
 */
class GuideImageListener extends c {
final GuideAdapter adapter;
final ImageView imageView;

GuideImageListener(GuideAdapter adapter, ImageView imageView) {
	this.adapter = adapter;
	this.imageView = imageView;
}

 @Override
 public void a(String imageUri, View view, Bitmap loadedImage) {
super.a(imageUri, view, loadedImage);
// Uses the stored imageView rather than the view argument.
imageView.setImageBitmap(loadedImage);
}
}
