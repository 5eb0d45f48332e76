/*
 * Opens the detail screen for a tapped report row, passing that entry as a serializable extra and
 * first copying its login id and token into the global AppConfig fields.
 */
package com.eldero.android.product.components.interaction.report.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.interaction.report.activity.ReportDetailActivity;
import com.eldero.android.product.components.interaction.report.model.ReportEntity;
import com.eldero.android.product.config.AppConfig;

import java.io.Serializable;

class ReportItemClickListener implements AdapterView.OnItemClickListener
{
	final ReportListFragment fragment;
	
	ReportItemClickListener(ReportListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent mIntent = new Intent();
		// Row positions run one ahead of items indexes, so position 1 opens items.get(0); the same
		// offset is used for all three lookups.
		mIntent.putExtra("listEntity",  ( Serializable )( fragment.items.get(position-1)));
		AppConfig.userLoginId=((ReportEntity) fragment.items.get(position - 1)).getLoginId();
		AppConfig.userToken=((ReportEntity) fragment.items.get(position - 1)).getToken();
		mIntent.setClass(fragment.getActivity(),ReportDetailActivity.class);
		fragment.getActivity().startActivity(mIntent);
	  }
}
