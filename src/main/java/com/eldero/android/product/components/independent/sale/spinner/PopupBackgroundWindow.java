/*
 * Popup that fills its parent with the popwindowback layout over a semi-transparent black
 * background, takes focus and accepts touches outside itself. Touches on its content go to a
 * BackgroundTouchListener created with this window.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.eldero.android.R;

public class PopupBackgroundWindow extends PopupWindow {
	
	private Context context;
	private View contentView;

	public PopupBackgroundWindow(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	private void initView() {
		contentView = LayoutInflater.from(context).inflate(R.layout.popwindowback, null);
		setContentView(contentView);
		setWidth(RelativeLayout.LayoutParams.FILL_PARENT);
		setHeight(RelativeLayout.LayoutParams.FILL_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0x35000000));
		contentView.setOnTouchListener(new BackgroundTouchListener(this));

	}
	

}
