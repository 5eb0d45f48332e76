/*
 * Opens the right-hand sliding menu when the host is a SlideMenuActivity; in any other host a
 * click does nothing.
 */
package com.eldero.android.product.components.interaction.report.list;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

class ReportSettingListener implements View.OnClickListener
{
	final ReportListFragment fragment;
	
	ReportSettingListener(ReportListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if (fragment.getActivity() instanceof SlideMenuActivity) {
			((SlideMenuActivity) fragment.getActivity()).showRightMenu();
		}
	}
}
