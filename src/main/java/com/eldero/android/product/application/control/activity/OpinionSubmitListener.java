/*
 * Sends the form's current content and contact, with the stored login name, through Opinion's
 * request object.
 */
package com.eldero.android.product.application.control.activity;

import android.view.View;

/**
 * Sends the form.
 */
class OpinionSubmitListener implements View.OnClickListener {
	final Opinion owner;

	OpinionSubmitListener(Opinion owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.request.submitOpinion(owner.contentEdit.getText().toString(),
				owner.contactEdit.getText().toString(), owner.loginName);
	}
}
