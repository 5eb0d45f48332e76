/*
 * Renders ShopEntity products into newly inflated shopinfolist_item rows with title, intro,
 * original and current price, end date and an image. Each getView formats these fields from the
 * entity at that position. It then passes the image URL to ImageLoader.display with a
 * ShopImageLoadListener, which puts the loaded bitmap into the row's ImageView.
 */
package com.eldero.android.product.components.independent.sale.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.product.components.independent.sale.data.model.ShopEntity;

import java.util.ArrayList;

public class ShopInfoAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList items;
	/**
	 * Scratch value shared across calls and overwritten for each row that has an end time.
	 */
	private String expireDate;
	
	public ShopInfoAdapter(ArrayList items, Activity activity) {
		this.activity = activity;
		this.items = items;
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
		View convertv = LayoutInflater.from(activity).inflate(R.layout.shopinfolist_item, null);
		TextView titleTextView = (TextView)convertv.findViewById(R.id.title);
		TextView subtTextView = (TextView)convertv.findViewById(R.id.subtext);
		TextView priceTextView = (TextView)convertv.findViewById(R.id.oldprice);
		TextView nowpriceTextView = (TextView)convertv.findViewById(R.id.price);
		TextView endTimeTextView = (TextView)convertv.findViewById(R.id.end_date);
		ImageView dishImage = (ImageView)convertv.findViewById(R.id.shop_img);
		String attr = ((ShopEntity)items.get(position)).getAttribute();
		String attr2 = "";
		// A non-empty attribute is appended in parentheses: title "Tea" with attribute "500g"
		// becomes "Tea(500g)". A null or empty attribute adds nothing.
		if(attr != null && !"".equals(attr)){
			attr2 = "("+attr+")";
		}
		titleTextView.setText(((ShopEntity)items.get(position)).getTitle()+attr2);
		// Only an exactly empty intro gets the placeholder text. Any other value is appended after
		// the label.
		if("".equals(((ShopEntity)items.get(position)).getIntro())){
			subtTextView.setText("简介：暂无");
		}else{
			subtTextView.setText("简介："+((ShopEntity)items.get(position)).getIntro());
		}
		
		String discount = ((ShopEntity)items.get(position)).getDiscountPrice();
		// With a discount, oldprice shows the original price and price shows the discount per
		// unit: price 20, discount 15 and unit kg give "￥20" and "￥15/kg". Without one, oldprice
		// is hidden and the regular price per unit is shown.
		if(discount != null && !"".equals(discount)){
			priceTextView.setText("￥"+((ShopEntity)items.get(position)).getPrice());
			nowpriceTextView.setText("￥"+((ShopEntity)items.get(position)).getDiscountPrice()+"/"+((ShopEntity)items.get(position)).getUnit());
		}else{
			priceTextView.setVisibility(View.GONE);
			nowpriceTextView.setText("￥"+((ShopEntity)items.get(position)).getPrice()+"/"+((ShopEntity)items.get(position)).getUnit());
		}
		// A non-empty end time is parsed with Long.parseLong and formatted by
		// FileSizeUtils.formatDate. A non-numeric value throws NumberFormatException, and a
		// missing one shows the long-term-valid text.
		if(((ShopEntity)items.get(position)).getEndTime() != null && !"".equals(((ShopEntity)items.get(position)).getEndTime())){
			expireDate = FileSizeUtils.formatDate(Long.parseLong(((ShopEntity)items.get(position)).getEndTime()));
			endTimeTextView.setText("截止日期："+expireDate);
		}else{
			endTimeTextView.setText("截止日期："+"长期有效");
		}
		String orderImageUrl = ((ShopEntity)items.get(position)).getImageUrl();
		String urlStrings = AppConstants.BASE_URL+"/shop"+((ShopEntity)items.get(position)).getId();
		loadImage(dishImage, orderImageUrl, urlStrings);
		return convertv;
	}
	
	/**
	 * Loads imageUrl through ImageLoader.display, and the listener built with this adapter sets
	 * the bitmap once loading completes.
	 */
	private void loadImage(ImageView imageView, String imageUrl, String url) {
		ImageLoader.display(imageUrl, imageView, new ShopImageLoadListener(this));
	}
}
