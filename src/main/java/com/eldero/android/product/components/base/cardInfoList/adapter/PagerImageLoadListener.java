package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.f.c;

/**
 * Sets the loaded bitmap on a pager page's ImageView.
 */
class PagerImageLoadListener extends c {

    final CardPagerAdapter adapter;

     PagerImageLoadListener(
            CardPagerAdapter cardpageradapter) {
        adapter = cardpageradapter;
    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        super.a(s, view, bitmap);
        // A null bitmap leaves whatever the view already shows.
        if (bitmap != null)
        {
            ((ImageView) view).setImageBitmap(bitmap);
        }
       
    }
}
