/*
 * Closes the content screen with result code 33 and plays the exit animation.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.view.View;

import com.eldero.android.R;

/**
 * 阅读成功的响应
 */
class ReadResultListener implements View.OnClickListener {
	final Offline_SingleContent content;
	ReadResultListener(Offline_SingleContent content) {
		this.content = content;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("result", "readok");
		intent.putExtra("listEntity", content.listEntity);
		// The caller's onActivityResult receives code 33 with a "result" extra of "readok" and the
		// entry under "listEntity".
		content.setResult(33, intent);
		content.finish();
		content.overridePendingTransition(0, R.anim.activity_out);
	}
}
