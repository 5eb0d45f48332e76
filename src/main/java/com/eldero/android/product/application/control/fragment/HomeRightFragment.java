/*
 * Right sidebar showing the signed-in user and shortcut rows. onCreateView injects the annotated
 * views, registers this fragment as click listener, creates the UserModel and fills the user
 * header. The loggedIn field, set by refreshUser and cleared by LogoutDialogCallback, decides
 * whether the avatar row opens a login screen or a logout dialog, and whether subscriptions open
 * directly or after login. The static UserModel.loggedIn flag makes onResume refresh the header
 * once after a login elsewhere. Every click is ignored while the network is unavailable.
 */
package com.eldero.android.product.application.control.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.platform.net.NetworkUtil;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.platform.widget.materialdialogs.Theme;
import com.eldero.android.product.application.control.activity.Opinion;
import com.eldero.android.product.application.control.activity.SettingActivity;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.favorite.activity.FavoriteListActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.subscribe.activity.SubscribeMyListActivity;
import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneLogin;
import com.eldero.android.product.components.base.user.activity.UserSocialLogin;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.config.AppConfig;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 右边栏
 */
public class HomeRightFragment extends Fragment implements View.OnClickListener {

	private View rootView;

	/**
	 * Package-private because AvatarLoadListener and LogoutDialogCallback write to it directly.
	 */
	@ViewInject(R.id.home_right_user_avatar)
	ImageView avatarView;

	@ViewInject(R.id.user_avatar_default)
	private ImageView defaultAvatar;

	@ViewInject(R.id.user_avatar_linear)
	private LinearLayout avatarLayout;

	@ViewInject(R.id.home_right_user_name)
	TextView nameView;

	@ViewInject(R.id.home_right_search)
	private RelativeLayout searchLayout;

	@ViewInject(R.id.home_right_subscribe)
	private RelativeLayout subscribeLayout;

	@ViewInject(R.id.home_right_message)
	private RelativeLayout messageLayout;

	@ViewInject(R.id.home_right_myfavor)
	private RelativeLayout favoriteLayout;

	@ViewInject(R.id.home_right_feedback)
	private RelativeLayout feedbackLayout;

	@ViewInject(R.id.home_right_settings)
	private RelativeLayout settingsLayout;
	
	/**
	 * Last value read from userModel; LogoutDialogCallback reads its type when removing the stored
	 * user.
	 */
	UserInfoEntity userInfo;
	UserModel userModel;
	/**
	 * Set only by refreshUser and by logout; selects the login or logout path in onClick.
	 */
	boolean loggedIn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.product_tab_right, container, false);
		// Binds every @ViewInject field from rootView; the calls below would hit null fields if
		// run before it.
		ViewUtils.inject(this, rootView);

		// Must precede refreshUser, because it creates the userModel that refreshUser reads.
		bindListeners();
		refreshUser();
		return rootView;
	}

    @Override
    public void onResume() {
        super.onResume();
        // One-shot static flag: refresh once, then clear it so later resumes skip the refresh.
        if (UserModel.loggedIn) {
            refreshUser();
            UserModel.loggedIn = false;
        }
    }

    /**
	 * 绑定点击事件监听器
	 */
	private void bindListeners() {
		avatarLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		subscribeLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		favoriteLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		
		// Created with a null handler, so only its direct return values are used here.
		userModel = new UserModel(getActivity(), null);
	}

	public void refreshUser() {
		// A null result means no stored user, and the header falls back to the login prompt.
		userInfo = userModel.getUserInfo();
		
		if (userInfo != null) {
			loggedIn = true;
			nameView.setText(userInfo.getUserName());
			avatarView.setImageResource(R.drawable.product_right_user_avatar);
			// The head image is loaded into defaultAvatar; the listener then also copies the
			// bitmap into avatarView.
			ImageLoader.display(userInfo.getHeadUrl(), defaultAvatar, new AvatarLoadListener(this));
		} else {
			loggedIn = false;
			avatarView.setImageResource(R.drawable.product_right_user_avatar);
			nameView.setText("立即登录");
		}
	}

	@Override
	public void onClick(View v) {
		// Offline, no branch runs and the tap is silently ignored.
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.back_rl:
				if (getActivity() instanceof SlideMenuActivity) {
					((SlideMenuActivity) getActivity()).toggleMenu();
				}
				break;
			case R.id.user_avatar_linear:
                if (!loggedIn) {
                    // The login screen depends on AppConfig.selectedAreaId: 0 common, 1 phone, 2
                    // social.
                    if (AppConfig.selectedAreaId == 0) {
                        intent.setClass(getActivity(), UserCommonLogin.class);
                    } else if (AppConfig.selectedAreaId == 1) {
                        intent.setClass(getActivity(), UserPhoneLogin.class);
                    } else if (AppConfig.selectedAreaId == 2) {
                        intent.setClass(getActivity(), UserSocialLogin.class);
                    }
                    // Request code 3 is the only code used for the login result here.
                    startActivityForResult(intent, 3);
                } else {
                    // When signed in, the avatar row asks to confirm logout; LogoutDialogCallback
                    // does the actual sign-out.
                    new MaterialDialog.Builder(getActivity())
                            .theme(Theme.LIGHT).title("退出登录").content("是否退出登录？").typeface(Typeface.DEFAULT, Typeface.DEFAULT)
                            .positiveText(R.string.sure).negativeText(R.string.cancle).positiveColor(Color.parseColor("#444344"))
                            .callback(new LogoutDialogCallback(HomeRightFragment.this)).show();                }
                break;
			case R.id.home_right_search:
				intent.setClass(getActivity(), WrapFragmentActivity.class);
				intent.putExtra("type", WrapFragmentActivity.TYPE_SEARCH);
                Bundle searchBundle = new Bundle();
                // Search and message screens both receive backType 2 in a nested bundle under
                // "bundle".
                searchBundle.putInt("backType", 2);
                intent.putExtra("bundle", searchBundle);
				startActivity(intent);
				break;
			case R.id.home_right_subscribe:
                // Subscriptions need a signed-in user; otherwise a login screen is picked by area
                // as above.
                if (loggedIn) {
                    intent.setClass(getActivity(), SubscribeMyListActivity.class);
                    startActivity(intent);
                } else {
                    if (AppConfig.selectedAreaId == 0) {
                        intent.setClass(getActivity(), UserCommonLogin.class);
                    } else if (AppConfig.selectedAreaId == 1) {
                        intent.setClass(getActivity(), UserPhoneLogin.class);
                    } else if (AppConfig.selectedAreaId == 2) {
                        intent.setClass(getActivity(), UserSocialLogin.class);
                    }
                    // Tells the login screen which activity to open after login; the key
                    // "tragetName" is spelled as the receiver expects.
                    intent.putExtra("tragetName", "com.eldero.android.product.components.base.subscribe.activity.SubscribeMyListActivity");
                    startActivity(intent);
                }
				break;
			case R.id.home_right_message:
				intent.setClass(getActivity(), WrapFragmentActivity.class);
                Bundle messageBundle = new Bundle();
                messageBundle.putInt("backType", 2);
                intent.putExtra("bundle", messageBundle);
				intent.putExtra("type", WrapFragmentActivity.TYPE_MESSAGES);
				startActivity(intent);
				break;
			case R.id.home_right_myfavor:
				intent.setClass(getActivity(), FavoriteListActivity.class);
				startActivity(intent);
				break;
			case R.id.home_right_feedback:
				intent.setClass(getActivity(), Opinion.class);
				startActivity(intent);
				break;
			case R.id.home_right_settings:
				intent.setClass(getActivity(), SettingActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	}

}
