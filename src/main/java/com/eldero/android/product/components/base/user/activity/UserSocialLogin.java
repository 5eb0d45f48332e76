/*
 * Social login screen. Each button gets its own UserSocialLoginClickListener bound to one ShareSDK
 * platform name and account type. The portal's reply to the resulting registration comes back
 * through UserLoginHandler, which stores the user and closes the screen.
 */
package com.eldero.android.product.components.base.user.activity;

import android.widget.Button;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;

/**
 * Login through a social account (AppConfig.selectedAreaId 2): the platform's user is registered with
 * the portal and stored with type "2" (QQ), "3" (Sina Weibo) or "4" (Tencent Weibo).
 */
@ContentView(R.layout.product_user_social_login)
public class UserSocialLogin extends BaseActivity {

	@ViewInject(R.id.user_social_qq)
	Button qqButton;

	@ViewInject(R.id.user_social_sina)
	Button sinaButton;

	@ViewInject(R.id.user_social_tencent)
	Button tencentButton;

	UserModel userModel;

	@Override
	protected void initData() {
		// The listeners reach this model through the activity field, so it must be set before any
		// platform completes authorization.
		userModel = new UserModel(this, new UserLoginHandler(this));
	}

	@Override
	protected void initListeners() {
		// The type strings follow UserInfoEntity's account types: "2" QQ, "3" Sina Weibo, "4"
		// Tencent Weibo.
		qqButton.setOnClickListener(new UserSocialLoginClickListener(this, QQ.NAME, "2"));
		sinaButton.setOnClickListener(new UserSocialLoginClickListener(this, SinaWeibo.NAME, "3"));
		tencentButton.setOnClickListener(new UserSocialLoginClickListener(this, TencentWeibo.NAME, "4"));
	}
}
