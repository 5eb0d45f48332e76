/*
 * Image-load callback for card list rows: when the image loader reports a finished load, it runs
 * the base handling and then puts the bitmap into the target view.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CardImageLoadListener extends SimpleImageLoadingListener
{

    final CardInfoAdapter adapter;

     CardImageLoadListener(CardInfoAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        // The view handed back must be an ImageView, because the next line casts it.
        super.onLoadingComplete(imageUri, view, bitmap);
        ((ImageView)view).setImageBitmap(bitmap);
    }
}
