/*
 * Button on ClassifyPagerFragment that opens ShopOrderList for one order type. The user is read
 * when the button is tapped. Logged out, it opens the login screen chosen by
 * AppConfig.selectedAreaId instead.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneLogin;
import com.eldero.android.product.components.base.user.activity.UserSocialLogin;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderList;
import com.eldero.android.product.config.AppConfig;

/**
 * Opens the user's unpaid ("0") or paid ("1") orders; logged out, the login screen.
 */
class MyOrdersClickListener implements View.OnClickListener {

	final ClassifyPagerFragment owner;
	/**
	 * Passed as the "ordertype" extra.
	 */
	final String orderType;

	MyOrdersClickListener(ClassifyPagerFragment owner, String orderType) {
		this.owner = owner;
		this.orderType = orderType;
	}

	public void onClick(View v) {
		// Read on each tap, so a login made after the fragment was created is seen.
		UserInfoEntity user = new UserModel(owner.getActivity(), null).getUserInfo();
		Intent intent = new Intent();
		if (user != null) {
			intent.setClass(owner.getActivity(), ShopOrderList.class);
			intent.putExtra("ordertype", orderType);
			// The extra is named "username" but carries the user id.
			intent.putExtra("username", user.getUserId());
		} else if (AppConfig.selectedAreaId == 1) {
			intent.setClass(owner.getActivity(), UserPhoneLogin.class);
		} else if (AppConfig.selectedAreaId == 2) {
			intent.setClass(owner.getActivity(), UserSocialLogin.class);
		} else {
			intent.setClass(owner.getActivity(), UserCommonLogin.class);
		}
		owner.startActivity(intent);
	}
}
