/*
 * Handles the back control of the report list: inside a sliding-menu activity it opens the left
 * menu instead of leaving, otherwise it finishes the hosting activity.
 */
package com.eldero.android.product.components.interaction.report.list;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

class ReportBackListener implements View.OnClickListener
{
	final ReportListFragment fragment;
	
	ReportBackListener(ReportListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if (fragment.getActivity() instanceof SlideMenuActivity) {
			((SlideMenuActivity) fragment.getActivity()).showLeftMenu();
		} else {
			fragment.getActivity().finish();
		}
	}
}
