/*
 * Keeps a counter label in step with the comment box: after each edit it writes the EditText's
 * current length, so typing, deleting and pasting all update it. The two earlier callbacks stay
 * empty because only the text after the change is counted.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/** Shows how many characters the comment has. */
class ReportDetailTextWatcher implements TextWatcher {
	final ReportDetailActivity owner;
	final EditText edit;
	final TextView countText;

	ReportDetailTextWatcher(ReportDetailActivity owner, EditText edit, TextView countText) {
		this.owner = owner;
		this.edit = edit;
		this.countText = countText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		countText.setText(String.valueOf(edit.length()));
	}
}
