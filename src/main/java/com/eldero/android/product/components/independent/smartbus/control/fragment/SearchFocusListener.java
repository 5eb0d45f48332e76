/*
 * Hides an EditText's hint while it has focus and restores it when focus leaves. The hint text is
 * kept in the view's tag in between.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.view.View;
import android.widget.EditText;

class SearchFocusListener implements View.OnFocusChangeListener{
	final SmartBusSearchFragment fragment;
	SearchFocusListener(SmartBusSearchFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText textView = (EditText) v;
		
		if (hasFocus) {
			
			// 选中状态下隐藏Hint
			textView.setTag(textView.getHint().toString());
			textView.setHint("");
		} else {
			// Relies on an earlier focus gain having stored the tag. A blur without a prior focus
			// gain would find a null tag.
			textView.setHint(textView.getTag().toString());
		}

	}
}
