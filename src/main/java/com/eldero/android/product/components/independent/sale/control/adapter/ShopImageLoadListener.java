/*
 * Image-load callback that first runs the superclass handling, then casts the target view to
 * ImageView and sets the loaded bitmap. The view it is given must therefore be an ImageView.
 */
package com.eldero.android.product.components.independent.sale.control.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ShopImageLoadListener extends SimpleImageLoadingListener {
	final ShopInfoAdapter adapter;
	
	ShopImageLoadListener(ShopInfoAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	   super.onLoadingComplete(imageUri, view, loadedImage);
	   ImageView imageView = (ImageView) view;
	   imageView.setImageBitmap(loadedImage);
			
		}
}
