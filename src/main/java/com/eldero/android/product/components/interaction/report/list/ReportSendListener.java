/*
 * Opens the report send screen, or, when no user is stored, the login screen picked by
 * AppConfig.selectedAreaId with the send activity's class name as the tragetName extra. Unlike the
 * my-list button, this intent carries the sort list in both cases.
 */
package com.eldero.android.product.components.interaction.report.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneLogin;
import com.eldero.android.product.components.base.user.activity.UserSocialLogin;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.interaction.report.activity.ReportSendActivity;
import com.eldero.android.product.config.AppConfig;

  class ReportSendListener implements View.OnClickListener
 {
	final ReportListFragment fragment;
	
	 ReportSendListener(ReportListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		UserInfoEntity loginUser = fragment.userModel.getUserInfo();
		Intent intent = new Intent();
		// A selectedAreaId outside 0 to 2 leaves the intent without a class.
		if (loginUser == null) {
			if (AppConfig.selectedAreaId == 0) {
				intent.setClass(fragment.getActivity(), UserCommonLogin.class);
			} else if (AppConfig.selectedAreaId == 1) {
				intent.setClass(fragment.getActivity(), UserPhoneLogin.class);
			} else if (AppConfig.selectedAreaId == 2) {
				intent.setClass(fragment.getActivity(), UserSocialLogin.class);
			}
			intent.putExtra("tragetName",
					"com.eldero.android.product.components.interaction.report.activity.ReportSendActivity");
		} else {
			intent.setClass(fragment.getActivity(), ReportSendActivity.class);
		}
		// Attached for both the login and the send screen, holding whatever sort list the last MSG_SORTS
		// reply stored.
		Bundle bundle = new Bundle();
		// The list goes under "sortList" inside a bundle passed as the "tragetBundle" extra, so
		// receivers must read the bundle first.
		bundle.putSerializable("sortList",fragment.sortList);
		intent.putExtra("tragetBundle", bundle);
		fragment.startActivity(intent);
	}
}
