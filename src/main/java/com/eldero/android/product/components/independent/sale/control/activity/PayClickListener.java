/*
 * Buy button on ShopContent. Logged in, it opens ShopSubmit with the goods entity, goods id and
 * user id. Logged out, it sets pendingSubmit and opens the login screen that matches
 * AppConfig.selectedAreaId.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneLogin;
import com.eldero.android.product.components.base.user.activity.UserSocialLogin;
import com.eldero.android.product.config.AppConfig;

/**
 * Buys the goods: opens the order page; logged out, the login screen first (onResume goes on to the order
 * page once logged in).
 */
class PayClickListener implements View.OnClickListener {

	final ShopContent content;

	PayClickListener(ShopContent content) {
		this.content = content;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		// userInfo non-null counts as logged in; ShopSubmit reads exactly these "entity", "gid"
		// and "userid" extras.
		if (content.userInfo != null) {
			intent.setClass(content, ShopSubmit.class);
			intent.putExtra("from", "shopcontent");
			intent.putExtra("entity", content.goodsEntity);
			intent.putExtra("gid", content.goodsId);
			intent.putExtra("userid", content.userId);
		} else {
			// Set before leaving so ShopContent knows, when it comes back, that a purchase was
			// started.
			content.pendingSubmit = true;
			// Area 1 uses phone login, area 2 social login, and any other value the common login.
			if (AppConfig.selectedAreaId == 1) {
				intent.setClass(content, UserPhoneLogin.class);
			} else if (AppConfig.selectedAreaId == 2) {
				intent.setClass(content, UserSocialLogin.class);
			} else {
				intent.setClass(content, UserCommonLogin.class);
			}
		}
		content.startActivity(intent);
	}
}
