/*
 * Opens the user's own report list, or a login screen first when userModel holds no user. The
 * login screen is chosen by AppConfig.selectedAreaId, 0, 1 or 2, and receives the target
 * activity's class name under the extra key tragetName so it can continue there.
 */
package com.eldero.android.product.components.interaction.report.list;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneLogin;
import com.eldero.android.product.components.base.user.activity.UserSocialLogin;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.interaction.report.activity.ReportMyListActivity;
import com.eldero.android.product.config.AppConfig;

class ReportMyListListener implements View.OnClickListener
{
	final ReportListFragment fragment;
	
	ReportMyListListener(ReportListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		UserInfoEntity loginUser = fragment.userModel.getUserInfo();
		if (loginUser == null) {
			Intent  intent  = new  Intent();
			// For a selectedAreaId other than 0, 1 or 2 no class is set on the intent before it is
			// started.
			if (AppConfig.selectedAreaId == 0) {
				intent.setClass(fragment.getActivity(), UserCommonLogin.class);
			} else if (AppConfig.selectedAreaId == 1) {
				intent.setClass(fragment.getActivity(), UserPhoneLogin.class);
			} else if (AppConfig.selectedAreaId == 2) {
				intent.setClass(fragment.getActivity(), UserSocialLogin.class);
			}
			intent.putExtra("tragetName", "com.eldero.android.product.components.interaction.report.activity.ReportMyListActivity");
			fragment.startActivity(intent);
		}else {
			// Logged-in users go straight to the list screen with no extras.
			Intent  intent  = new  Intent(fragment.getActivity(),ReportMyListActivity.class);
			fragment.startActivity(intent);
		}
	}
}
