package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.product.components.base.cardInfoList.model.CardItem;

/**
 * Keeps one pager row's title and dot indicator on the selected page.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
     final CardInfoAdapter adapter;
     final TextView title;
     final CardItem item;
    final LinearLayout dots;

     PageChangeListener(CardInfoAdapter cardinfoadapter, TextView textview, CardItem cardItem, LinearLayout ll) {
        adapter = cardinfoadapter;
        title = textview;
        item = cardItem;
        dots = ll;
    }

    @Override
    public void onPageSelected(int p) {
        // p indexes the same info list the pager adapter pages through, so it is within range.
        title.setText(item.getInfoList().get(p).getInfotitle());
        adapter.addDots(p, dots, item.getInfoList().size(), adapter.activity);
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
        
    }

    @Override
    public void onPageScrollStateChanged(int k) {
       
    }
}
