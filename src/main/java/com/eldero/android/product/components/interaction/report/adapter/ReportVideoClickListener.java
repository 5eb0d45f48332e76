package com.eldero.android.product.components.interaction.report.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.eldero.android.product.components.interaction.report.model.ReportEntity;

/** The row's video icon: plays the report's video in a player. */
class ReportVideoClickListener implements View.OnClickListener {
	final ReportListAdapter adapter;
	final int position;

	ReportVideoClickListener(ReportListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Read when tapped, so the stored index must still match adapter.items.
		ReportEntity entry = (ReportEntity) adapter.items.get(position);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(entry.getVideoUrl()), "video/*");
		adapter.activity.startActivity(intent);
	}
}
