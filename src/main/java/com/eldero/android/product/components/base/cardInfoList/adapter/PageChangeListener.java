/*
 * Keeps a carousel card's caption and page dots in step with the pager. Each page selection sets
 * the title to that entry's title and has the adapter rebuild the dots with the new position
 * marked. It keeps the title and dot views from the bind that created it. Scroll callbacks do
 * nothing.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.product.components.base.cardInfoList.model.CardItem;

class PageChangeListener implements ViewPager.OnPageChangeListener {
     final CardInfoAdapter adapter;
     final TextView title;
     final CardItem item;
    final LinearLayout dots;

     PageChangeListener(CardInfoAdapter adapter, TextView title, CardItem item, LinearLayout dots) {
        this.adapter = adapter;
        this.title = title;
        this.item = item;
        this.dots = dots;
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes the same info list the pager adapter pages through, so it is within range.
        title.setText(item.getInfoList().get(position).getInfotitle());
        // Passes the adapter's activity because addDots needs a context to create the dot views.
        adapter.addDots(position, dots, item.getInfoList().size(), adapter.activity);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageScrollStateChanged(int state) {
       
    }
}
