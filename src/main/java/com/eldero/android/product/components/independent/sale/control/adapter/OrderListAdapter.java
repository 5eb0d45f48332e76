/*
 * Binds OrderEntity rows into shop_orderlist_item2 views showing title, quantity, total price,
 * creation time and a pay button. For each row, the on-sale, deleted and expired flags adjust the
 * title suffix and the button in turn. The adapter-wide payStatus then either attaches a
 * PayClickListener for that position ("0") or marks the row paid ("1"). Later steps overwrite
 * earlier ones, so their order decides what a row finally shows.
 */
package com.eldero.android.product.components.independent.sale.control.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.product.components.independent.sale.data.model.OrderEntity;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class OrderListAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * 可能为 0未支付 1已支付
	 */
	private String payStatus;
	ArrayList items;
	/**
	 * Scratch values shared by every getView call and overwritten for each row, so they hold
	 * nothing between rows.
	 */
	private String createTime = "";
	private String formattedCreateTime = "";
	/*
	 * 该商品是否已下架
	 */
	private String onSaleFlag="";
	/*
	 * 该商品是否已删除 1已删除
	 */
	private String deletedFlag="";
	/*
	 * 该商品是否已过期 1已过期
	 */
	private String expiredFlag="";
	private	Handler handler ;
	
	public OrderListAdapter(ArrayList items, Activity activity,Handler handler,String payStatus) {
		this.activity = activity;
		this.items = items;
		this.payStatus = payStatus;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {

		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call without reusing convertView, so no row keeps text or
		// colours from an order bound earlier.
		OrderViewHolder holder = new OrderViewHolder();
		View view = LayoutInflater.from(activity).inflate(R.layout.shop_orderlist_item2, null);
		holder.titleView = (TextView) view.findViewById(R.id.title);
		holder.countView = (TextView) view.findViewById(R.id.numbers);
		holder.priceView = (TextView) view.findViewById(R.id.allprices);
		holder.payButton = (TextView) view.findViewById(R.id.pay);
		holder.timeView = (TextView) view.findViewById(R.id.time);
		// 给pay按钮恢复初始状态
		holder.payButton.setEnabled(true);
		createTime = ((OrderEntity)items.get(position)).getCreateTime();
		formattedCreateTime = "";
		// A null or empty creation time leaves the time blank. Otherwise the value is parsed with
		// Long.parseLong, so a non-numeric string throws NumberFormatException.
		if (createTime != null && !"".equals(createTime)) {
			formattedCreateTime = FileSizeUtils.formatDateTime(Long.parseLong(createTime));
		}
		holder.timeView.setText(formattedCreateTime);
		holder.titleView.setText(((OrderEntity) items.get(position)).getTitle());
				
		onSaleFlag = ((OrderEntity)items.get(position)).getOnSaleFlag();
		Log.i("fpp123", "isgoodoverdue"+onSaleFlag);
		// Any value other than "1", null included, counts as off sale. The title gets the off-sale
		// suffix and the button reads details in gray.
		if(!"1".equals(onSaleFlag)){
			holder.titleView.setText(((OrderEntity) items.get(position)).getTitle()+"(商品已下架)");
			holder.payButton.setText("详情");
			holder.payButton.setTextColor(Color.WHITE);
			holder.payButton.setBackgroundColor(Color.GRAY);
			
		}
		deletedFlag = ((OrderEntity)items.get(position)).getDeletedFlag();
		// Rebuilds the title from getTitle, so an item that is both off sale and deleted shows
		// only the deleted suffix.
		if("1".equals(deletedFlag)){
			holder.titleView.setText(((OrderEntity) items.get(position)).getTitle()+"(商品已删除)");
		}
		
		expiredFlag = ((OrderEntity)items.get(position)).getExpiredFlag();
		// Runs after the off-sale step, so an expired item shows the expired label even when it is
		// also off sale.
		if ("1".equals(expiredFlag)) {
			holder.payButton.setText("已过期");
			holder.payButton.setTextColor(Color.WHITE);
			holder.payButton.setBackgroundColor(Color.GRAY);
		}
		
		holder.countView.setText(((OrderEntity) items.get(position)).getQuantity());
		holder.priceView.setText(((OrderEntity) items.get(position)).getTotalPrice());

		// With "1", the button reads paid in gray, overriding the off-sale and expired text. With
		// "0", the click listener is attached whatever the flags set. Any other value leaves the
		// button as the flags left it.
		if ("0".equals(payStatus)) {
			//0未支付
			
				holder.payButton.setOnClickListener(new PayClickListener(this, position));
		
		} else if ("1".equals(payStatus)) {
			//1已支付
			holder.payButton.setText("已支付");
			holder.payButton.setTextColor(Color.WHITE);
			holder.payButton.setBackgroundColor(Color.GRAY);
		}
		return view;

	}

	private class OrderViewHolder {
		private TextView titleView;
		private TextView countView;
		private TextView priceView;
		private TextView payButton;
		private TextView timeView;

	}
}
