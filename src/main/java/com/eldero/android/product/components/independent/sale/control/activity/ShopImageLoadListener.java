/*
 * Image loading callback for ShopContent that puts each finished bitmap into the view it was
 * loaded for; that view must be an ImageView, otherwise the cast throws ClassCastException.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

//图片加载监听
class ShopImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener{
    final ShopContent content;
	ShopImageLoadListener(ShopContent content){
		this.content=content;
	}

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        ((ImageView)view).setImageBitmap(loadedImage); //ImageView设置加载好的图片
    }
}
