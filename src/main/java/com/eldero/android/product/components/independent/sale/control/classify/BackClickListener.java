/*
 * Click handler for the title bar of the classify screen. It opens the sliding menu only while
 * owner.slidingEnabled is true, and the hosting activity must be a SlideMenuActivity or the cast
 * fails.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

//返回按钮点击执行事件定义
class BackClickListener implements View.OnClickListener{
	final ClassifyPagerFragment owner;
	BackClickListener(ClassifyPagerFragment owner){
		this.owner=owner;
	}
	public void onClick(View v) {
		if (owner.slidingEnabled) {
			((SlideMenuActivity) owner.getActivity()).showMenu();
		}	
	}
}
