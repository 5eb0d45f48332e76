/*
 * Tracks page drags for ClassifyPagerFragment. Selections are passed to the static pageListener
 * when one is set, and a drag that comes to rest on page 0 without any offset having been seen
 * clicks the back button.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import android.support.v4.view.ViewPager;

/**
 * 列表标签页滑滑动效应配置
 */

class TabPageChangeListener implements ViewPager.OnPageChangeListener{
	final ClassifyPagerFragment owner;
    TabPageChangeListener(ClassifyPagerFragment owner){
    	this.owner=owner;
    }
    
		//页面改变事件
		public void onPageSelected(int position) { 
			if(owner.pageListener != null) {
				owner.pageListener.onPageSelected(position); //页面选择监听
			}
		}
		//页面滑动中事件
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Only the first non-zero offset in a drag is kept until the idle reset; dragging past
			// the left edge of page 0 leaves it at 0.
			if(owner.pageOffset == 0) {
				owner.pageOffset = Math.max(owner.pageOffset, positionOffsetPixels);
			}
		}
		//页面滑动完成事件
		public void onPageScrollStateChanged(int state) {
			if(state == ViewPager.SCROLL_STATE_IDLE) {
				// For example, swiping right on page 0 leaves the offset at 0 and the current item
				// at 0, so backButton.performClick runs; the child-count check skips this when the
				// pager holds exactly one child.
				if(owner.pageOffset == 0 && owner.viewPager.getCurrentItem() == 0 && owner.viewPager.getChildCount() != 1 ) {
					//页面回滚到第一页,
                 	owner.backButton.performClick();
				}
			    // Reset at every idle state, so each drag starts from 0.
			    owner.pageOffset = 0;					
			}
		}	

}
