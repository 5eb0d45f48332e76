package com.eldero.android.product.components.interaction.report.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/** Opens the tapped report (the list's row 0 is its refresh header) and keeps the row for onResume. */
class ReportListItemClickListener implements AdapterView.OnItemClickListener {
	final ReportMyListActivity owner;

	ReportListItemClickListener(ReportMyListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ReportMyListActivity.listPosition = position;
		Intent intent = new Intent(owner, ReportDetailActivity.class);
		intent.putExtra("listEntity", (Serializable) owner.reportItems.get(position - 1));
		owner.startActivity(intent);
	}
}
