/*
 * Image-load callback for carousel pages: after the base handling, a non-null bitmap is set on the
 * view, cast to ImageView. A null bitmap leaves the view's current image as it was.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PagerImageLoadListener extends SimpleImageLoadingListener {

    final CardPagerAdapter adapter;

     PagerImageLoadListener(
            CardPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, view, bitmap);
        if (bitmap != null)
        {
            ((ImageView) view).setImageBitmap(bitmap);
        }
       
    }
}
