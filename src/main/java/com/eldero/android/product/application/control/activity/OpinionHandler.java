/*
 * Runs Opinion's request results on the handler's thread: after a send it clears the content field
 * and asks for the list again; when a list arrives it hands it to the adapter.
 */
package com.eldero.android.product.application.control.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.application.feedback.entity.OpinionEntity;
import com.eldero.android.product.application.feedback.task.OpinionRequestCallback;

import java.util.ArrayList;

/**
 * A feedback sent clears the form and reloads the list; a list loaded is shown.
 */
class OpinionHandler extends Handler {
	final Opinion owner;

	OpinionHandler(Opinion owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		// Only the content is cleared; the contact field is kept for the next feedback.
		if (msg.what == OpinionRequestCallback.SUBMIT_CODE) {
			owner.contentEdit.setText("");
			owner.loadList();
		} else if (msg.what == OpinionRequestCallback.LIST_CODE) {
			// msg.obj is expected to be a list of OpinionEntity; the unchecked cast is why the
			// warning is suppressed.
			owner.adapter.setItems((ArrayList<OpinionEntity>) msg.obj);
		}
	}
}
