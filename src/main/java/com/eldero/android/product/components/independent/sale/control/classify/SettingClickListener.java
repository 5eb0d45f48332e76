/*
 * Click handler for the right-hand button of the classify title bar. It opens the secondary menu
 * only when the host activity is a SlideMenuActivity, and does nothing otherwise, including when
 * getActivity returns null.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

//设置按钮执行事件定义
class SettingClickListener implements View.OnClickListener{
	final ClassifyPagerFragment owner;
	SettingClickListener(ClassifyPagerFragment owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {

		if (owner.getActivity() instanceof SlideMenuActivity) {
			((SlideMenuActivity) owner.getActivity()).showSecondaryMenu();
		}
		
	}
}
