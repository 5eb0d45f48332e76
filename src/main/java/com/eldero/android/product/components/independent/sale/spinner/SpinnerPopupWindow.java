/*
 * Drop-down popup that lists strings in a ListView and reports the tapped position. The
 * constructor inflates the layout and sets up the list, so listView exists before setData runs.
 * setData wraps each string in a SpinnerItem, gives the items to a new SimpleSpinnerAdapter and
 * attaches that adapter. A click dismisses the window and passes the position to the registered
 * listener.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.sale.spinner.BaseSpinnerAdapter.OnSpinnerItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SpinnerPopupWindow extends PopupWindow implements OnItemClickListener{

	private Context context;

	private ListView listView;


	private BaseSpinnerAdapter adapter;

	/**
	 * Reused across setData calls and passed to each adapter by reference, so clearing it also
	 * empties the list the previous adapter showed.
	 */
	private List items = new ArrayList();

	private OnSpinnerItemSelectedListener itemSelectedListener;

	public SpinnerPopupWindow(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public void setOnItemSelectedListener(OnSpinnerItemSelectedListener itemSelectedListener) {

		this.itemSelectedListener = itemSelectedListener;
	}

	public void setData(String[] data) {
		if(items != null){
			items.clear();
		}
		adapter = new SimpleSpinnerAdapter(context);
		// Each string becomes one SpinnerItem, so an empty array gives an empty list and a null
		// array throws NullPointerException.
		for (int i = 0; i < data.length; i++) {
			SpinnerItem item = new SpinnerItem();
			item.text = data[i];
			items.add(item);
		}
		adapter.setItems(items, 0);
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		listView.setAdapter(adapter);
	}


	/**
	 * 
	 * init view
	 */
	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
		setContentView(view);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);

		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		listView = (ListView) view.findViewById(R.id.listview);

		listView.setSelector(new ColorDrawable(0x00000000)); // 设置点击后的颜色为透明
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Dismisses before notifying, so the listener runs with the window already closed. With no
		// listener set, a click only closes the popup.
		dismiss();
		if (itemSelectedListener != null) {
			itemSelectedListener.onItemSelected(position);
		}
	}
}
