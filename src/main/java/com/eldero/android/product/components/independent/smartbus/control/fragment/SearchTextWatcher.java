/*
 * Starts a station search on every text change in the fragment's search box, so suggestions
 * refresh while the user types. The before and after callbacks do nothing.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher{
	final SmartBusSearchFragment fragment;
	SearchTextWatcher(SmartBusSearchFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the whole box text rather than s. Clearing the box also searches, with an empty
		// string. stationModel is set in initModel, which runs after this watcher is attached.
		fragment.stationModel.search(0, fragment.searchInput.getText().toString(), fragment.city);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
