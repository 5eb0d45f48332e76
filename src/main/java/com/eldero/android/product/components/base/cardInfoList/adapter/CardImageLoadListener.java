package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.f.c;

/**
 * Puts the loaded bitmap into the target view, which must be an ImageView.
 */
class CardImageLoadListener extends c
{

    final CardInfoAdapter adapter;

     CardImageLoadListener(CardInfoAdapter cardinfoadapter)
    {
        adapter = cardinfoadapter;
    }

    @Override
    public void a(String s, View view, Bitmap bitmap)
    {
        // The bitmap is set even when null, which clears the view.
        super.a(s, view, bitmap);
        ((ImageView)view).setImageBitmap(bitmap);
    }
}
