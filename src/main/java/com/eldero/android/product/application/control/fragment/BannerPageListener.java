/*
 * Page-change listener for the home banner. It reacts only to page selection: it records the pager
 * position in the left fragment and redraws the indicator dots.
 */
package com.eldero.android.product.application.control.fragment;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final HomeLeftFragment owner;

    BannerPageListener(HomeLeftFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The raw pager position is stored unreduced, and refreshDots takes it modulo the banner
        // count.
        owner.currentPage = position;
        owner.refreshDots();
    }
}
