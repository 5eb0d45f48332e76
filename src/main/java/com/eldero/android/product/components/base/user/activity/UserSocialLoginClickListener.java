/*
 * A click asks ShareSDK to authorize the platform, with this object as its listener. On
 * completion, the platform's stored id, name and icon become a UserInfoEntity sent to
 * UserModel.register, and UserLoginHandler handles the reply. onError and onCancel do nothing, so
 * the screen stays as it is.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.eldero.android.product.components.base.user.model.UserInfoEntity;

/**
 * Signs in on one social platform; once it completes, registers its user with the portal under the
 * platform's type, which UserLoginHandler then stores.
 */
class UserSocialLoginClickListener implements View.OnClickListener, PlatformActionListener {

	final UserSocialLogin activity;
	final String platformName;
	final String type;

	UserSocialLoginClickListener(UserSocialLogin activity, String platformName, String type) {
		this.activity = activity;
		this.platformName = platformName;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		Platform platform = ShareSDK.getPlatform(activity, platformName);
		platform.setPlatformActionListener(this);
		platform.authorize();
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Values come from the platform's PlatformDb, not from res; no password or code is set, so
		// the portal gets only id, type, name and head url.
		PlatformDb db = platform.getDb();
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId(db.getUserId());
		user.setType(type);
		user.setUserName(db.getUserName());
		user.setHeadUrl(db.getUserIcon());
		activity.userModel.register(user);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}
}
