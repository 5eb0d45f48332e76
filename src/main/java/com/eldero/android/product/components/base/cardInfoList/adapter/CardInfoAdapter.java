/*
 * Binds a list of card items to list rows, picking one of six row layouts for each item.
 * getItemViewType maps each item's type code, and for some codes whether its image URL is present,
 * to a layout constant. getView inflates that layout only when no recycled view is given, then
 * fills in titles, sources, formatted times and images. Image rows go through loadImage, which
 * hands the URL to ImageLoader together with a CardImageLoadListener. Carousel rows build a
 * CardPagerAdapter over the item's info list and a PageChangeListener, which calls back into
 * addDots to redraw the page indicator.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.platform.view.CustomViewPager;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.cardInfoList.model.CardItem;

import java.util.ArrayList;

public class CardInfoAdapter extends BaseAdapter {

	/**
	 * Package-visible so that PageChangeListener can pass it back to addDots when a page changes.
	 */
	Activity activity;

	/**
	 * Row layout constants. getViewTypeCount returns 6, so every value here must stay within 0 to
	 * 5 for row recycling to work.
	 */
	private final int TYPE_PAGER = 0;//轮播图
	private final int TYPE_CENTER_IMAGE = 1;

	private final int TYPE_NO_IMAGE = 2;
	
	private final int TYPE_ONE_IMAGE = 3;
	
	private final int TYPE_NO_IMAGE_BOTTOM = 4;
	
	private final int TYPE_BOTTOM_IMAGE = 5;

	/**
	 * Holds the caller's list by reference; the constructor and setItems assign it directly.
	 */
	private ArrayList<CardItem> items = new ArrayList<CardItem>();
	/**
	 * Pixel size of the default display, filled in by initScreenMetrics; screenWidth sizes the
	 * carousel and large-image rows.
	 */
	int screenHeight,screenWidth;

	public CardInfoAdapter(Activity context, ArrayList<CardItem> items) {
		this.activity = context;
		this.items = items;
		// Reads the metrics here so that density and screenWidth are set before the list first
		// calls getView.
		initScreenMetrics();
	}

	public void setItems(ArrayList<CardItem> items) {
		// notifyDataSetChanged makes the list query the count, types and views again for the new
		// list.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the index, so an item's id changes when it moves.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is the carousel and 3 is the single large image. Types 2 and 4 split on whether
		// the info's image URL is null or empty; for example, type 4 with an empty URL gives
		// TYPE_NO_IMAGE_BOTTOM. Any other code falls back to TYPE_CENTER_IMAGE.
		int type = items.get(position).getType();
		if(type == 1){
			return TYPE_PAGER;
		}else if(type == 2){
			String imgUrl = items.get(position).getInfo().getImageurl();
			if(imgUrl == null || "".equals(imgUrl)){
				return TYPE_NO_IMAGE;
			}else{
				return TYPE_CENTER_IMAGE;
			}
			
		}else if(type == 3){
			return TYPE_ONE_IMAGE;
		}else if(type == 4){
			String imgUrl = items.get(position).getInfo().getImageurl();
			if(imgUrl == null || "".equals(imgUrl)){
				return TYPE_NO_IMAGE_BOTTOM;
			}else{
				return TYPE_BOTTOM_IMAGE;
			}
			
		}else{
			return TYPE_CENTER_IMAGE;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType can return, so that each
		// recycled view matches its row's layout.
		return 6;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reusing convertView whenever it is non-null works because the list hands back a view
		// recycled from a row of the same view type. Each branch can therefore expect its own
		// layout's ids to be present.
		switch (getItemViewType(position)) {

		case TYPE_PAGER: // 头条
			final CardItem item1 = items.get(position);
			if (convertView == null) {
				// Inflating with a null parent drops the root's XML layout params. The pager and
				// the large image get explicit params later.
				convertView = LayoutInflater.from(activity).inflate(R.layout.card_infolist_item_viewpager,null);
			}
			
			LinearLayout card_top_linear = (LinearLayout) ViewHolderUtils.get(convertView, R.id.card_top_linear);
			TextView tagname = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_title);
			TextView time = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_time);
			tagname.setText(item1.getTag().getTagname());
			String contentTime = item1.getTag().getTime();
			// A non-empty time must be a decimal long string, because Long.parseLong throws
			// NumberFormatException otherwise. A null or empty time is left unchanged.
			if(contentTime == null || "".equals(contentTime)){
			}else{
				contentTime = FileSizeUtils.formatTime(Long.parseLong(contentTime));
			}
			time.setText(contentTime);
			// Show type 1 hides the tag name, 2 hides the time and 3 hides the whole header row.
			// Any other value shows all three.
			if(item1.getTag().getShowtype() == 1){
				card_top_linear.setVisibility(View.VISIBLE);
				tagname.setVisibility(View.GONE);
				time.setVisibility(View.VISIBLE);
			} else if (item1.getTag().getShowtype() == 2){
				card_top_linear.setVisibility(View.VISIBLE);
				tagname.setVisibility(View.VISIBLE);
				time.setVisibility(View.GONE);
			} else if (item1.getTag().getShowtype() == 3){
				card_top_linear.setVisibility(View.GONE);
				tagname.setVisibility(View.GONE);
				time.setVisibility(View.GONE);
			} else {
				card_top_linear.setVisibility(View.VISIBLE);
				tagname.setVisibility(View.VISIBLE);
				time.setVisibility(View.VISIBLE);
			}
			
			TextView card_item_title = (TextView) ViewHolderUtils.get(convertView, R.id.card_item_title);
			LinearLayout dian = (LinearLayout) ViewHolderUtils.get(convertView, R.id.dian);
			CustomViewPager viewpager = (CustomViewPager)ViewHolderUtils.get(convertView, R.id.card_item_viewpager);
			
			// The card width is the screen width minus 40 density-scaled units, and the height
			// keeps 16:9. At 1080 px wide and density 3.0, that is 1080 - 120 = 960 wide by 960 *
			// 9 / 16 = 540 high.
			int cardScreenWidth = (int)(screenWidth - 40 * density);
			int cardScreenHeight = cardScreenWidth * 9 / 16;
			// These are RelativeLayout params, so the pager's parent in this layout must be a
			// RelativeLayout.
			RelativeLayout.LayoutParams relayoutparams = new RelativeLayout.LayoutParams(cardScreenWidth,cardScreenHeight);
			viewpager.setLayoutParams(relayoutparams);
			// A new pager adapter and page listener are created on every bind, so a recycled row
			// drops the previous item's pages and callbacks.
			viewpager.setAdapter(new CardPagerAdapter(activity, item1.getInfoList()));
			// The title and dots start from the first entry, so the info list needs at least one
			// entry for get(0).
			card_item_title.setText(item1.getInfoList().get(0).getInfotitle());
			// Dots appear only when there are two or more pages, with page 0 marked.
			if(item1.getInfoList().size()>1){
				dian.setVisibility(View.VISIBLE);
				addDots(0, dian, item1.getInfoList().size(), activity);
			}else{
				dian.setVisibility(View.GONE);
			}
			
			viewpager.setOnPageChangeListener(new PageChangeListener(this, card_item_title, item1, dian));
			
			break;
		case TYPE_BOTTOM_IMAGE:
			final CardItem item5 = items.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.card_infolist_item_bottom, null);
			}
			ImageView iv4 = (ImageView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_image);
			TextView titleView4 = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_title);
			TextView timeView4 = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_time);
			TextView resouceView4 = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_source);
			InfoListEntity enity4 = item5.getInfo();
			String title4 = enity4.getInfotitle();
			String resouce4 = enity4.getSource();
			String contentTime4 = enity4.getTime();
			if(contentTime4 == null || "".equals(contentTime4)){
			}else{
				contentTime4 = FileSizeUtils.formatTime(Long.parseLong(contentTime4));
			}			 
			String imgUrl4 = enity4.getImageurl();
			// Only the part before the first comma is used; for example, "a.jpg,b.jpg" loads
			// "a.jpg". The URL must be non-null for indexOf.
			if(imgUrl4.indexOf(",") != -1){
				String[] str = imgUrl4.split(",");
				imgUrl4 = str[0];
			}
			titleView4.setText(title4);
			timeView4.setText(contentTime4);
			resouceView4.setText(resouce4);
			loadImage(iv4, imgUrl4, "");
			break;
		case TYPE_NO_IMAGE_BOTTOM:
			final CardItem item4 = items.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.card_infolist_item_nopic_bottom, null);
			}
			TextView titleView3 = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_title);
			TextView timeView3 = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_time);
			TextView resouceView3 = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_source);
			InfoListEntity enity3 = item4.getInfo();
			String title3 = enity3.getInfotitle();
			String resouce3 = enity3.getSource();
			String contentTime3 = enity3.getTime();
			if(contentTime3 == null || "".equals(contentTime3)){
			}else{
				contentTime3 = FileSizeUtils.formatTime(Long.parseLong(contentTime3));
			}
		
			titleView3.setText(title3);
			timeView3.setText(contentTime3);
			resouceView3.setText(resouce3);
			break;
		case TYPE_NO_IMAGE:
			final CardItem item2 = items.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.card_infolist_item_nopic, null);
			}
			TextView titleView2 = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_title);
			TextView timeView2 = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_time);
			TextView resouceView2 = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_source);
			InfoListEntity enity2 = item2.getInfo();
			String title2 = enity2.getInfotitle();
			String resouce2 = enity2.getSource();
			String contentTime2 = enity2.getTime();
			if(contentTime2 == null || "".equals(contentTime2)){
			}else{
				contentTime2 = FileSizeUtils.formatTime(Long.parseLong(contentTime2));
			}
			titleView2.setText(title2);
			timeView2.setText(contentTime2);
			resouceView2.setText(resouce2);
			break;
		case TYPE_ONE_IMAGE:
			final CardItem item6 = items.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.card_infolist_item_one, null);
			}
			LinearLayout card_top_linear6 = (LinearLayout) ViewHolderUtils.get(convertView, R.id.card_top_linear);
			TextView tagname6 = (TextView) ViewHolderUtils.get(convertView, R.id.card_top_title);
			TextView time6 = (TextView) ViewHolderUtils.get(convertView, R.id.card_top_time);
			tagname6.setText(item6.getTag().getTagname());
			String contentTime6 = item6.getTag().getTime();
			if(contentTime6 == null || "".equals(contentTime6)){
				time6.setText("");
			}else{
				contentTime6 = FileSizeUtils.formatTime(Long.parseLong(contentTime6));
				time6.setText(contentTime6);
			}
			if(item6.getTag().getShowtype() == 1){
				card_top_linear6.setVisibility(View.VISIBLE);
				tagname6.setVisibility(View.GONE);
				time6.setVisibility(View.VISIBLE);
			} else if (item6.getTag().getShowtype() == 2){
				card_top_linear6.setVisibility(View.VISIBLE);
				tagname6.setVisibility(View.VISIBLE);
				time6.setVisibility(View.GONE);
			} else if (item6.getTag().getShowtype() == 3){
				card_top_linear6.setVisibility(View.GONE);
				tagname6.setVisibility(View.GONE);
				time6.setVisibility(View.GONE);
			} else {
				card_top_linear6.setVisibility(View.VISIBLE);
				tagname6.setVisibility(View.VISIBLE);
				time6.setVisibility(View.VISIBLE);
			}
			TextView card_item_title6 = (TextView) ViewHolderUtils.get(convertView, R.id.card_item_title);
			TextView card_item_time6 = (TextView) ViewHolderUtils.get(convertView, R.id.card_item_time);
			ImageView card_item_image6 = (ImageView)ViewHolderUtils.get(convertView, R.id.card_item_image);
			
			// Here 50 units are taken off instead of 40. At 1080 px and density 3.0, that gives
			// 930 wide and 930 * 9 / 16 = 523 high after integer division.
			int cardScreenWidth6 = (int)(screenWidth - 50 * density);
			int cardScreenHeight6 = cardScreenWidth6 * 9 / 16;
			// These are LinearLayout params, so the image's parent in this layout must be a
			// LinearLayout.
			LinearLayout.LayoutParams lyoutparams = new LinearLayout.LayoutParams(cardScreenWidth6,cardScreenHeight6);
			card_item_image6.setLayoutParams(lyoutparams);
			
			// The header shows the tag's time, while this row shows the info entry's own time;
			// each is formatted separately.
			String contentTime6_y = item6.getInfo().getTime();
			if(contentTime6_y == null || "".equals(contentTime6_y)){
			}else{
				contentTime6_y = FileSizeUtils.formatTime(Long.parseLong(contentTime6_y));
			}
					
			// Takes the first comma-separated URL and replaces each "_middle" with "_big"; for
			// example, "a_middle.jpg,b_middle.jpg" becomes "a_big.jpg". replaceAll reads the
			// pattern as a regex, and this one has no special characters.
			String imgUrl6 =  item6.getInfo().getImageurl();
			if(imgUrl6.indexOf(",") != -1){
				String[] str = imgUrl6.split(",");
				imgUrl6 = str[0].replaceAll("_middle", "_big");
			}else{
				imgUrl6 = imgUrl6.replaceAll("_middle", "_big");
			}
			card_item_title6.setText(item6.getInfo().getInfotitle());
			card_item_time6.setText(contentTime6_y);
			loadImage(card_item_image6, imgUrl6, "");
			break;
		// Reached for TYPE_CENTER_IMAGE. That covers type 2 with an image and any type code
		// outside 1 to 4.
		default:
			final CardItem item3 = items.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.card_infolist_item_center, null);
			}

			ImageView iv3_y = (ImageView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_image);
			TextView titleView3_y = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_title);
			TextView timeView3_y = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_time);
			TextView resouceView3_y = (TextView) ViewHolderUtils.get(convertView, R.id.card_infolist_item_source);
			
			InfoListEntity enity3_y = item3.getInfo();
			String title3_y = enity3_y.getInfotitle();
			String resouce3_y = enity3_y.getSource();
			String contentTime3_y = enity3_y.getTime();
			if(contentTime3_y == null || "".equals(contentTime3_y)){
			}else{
				contentTime3_y = FileSizeUtils.formatTime(Long.parseLong(contentTime3_y));
			}
			String imgUrl3 = enity3_y.getImageurl();
			// Codes outside 1 to 4 never had their URL checked in getItemViewType, so the null
			// test is what protects indexOf here.
			if(imgUrl3 != null && imgUrl3.indexOf(",") != -1){
				String[] str = imgUrl3.split(",");
				imgUrl3 = str[0];
			}
			titleView3_y.setText(title3_y);
			timeView3_y.setText(contentTime3_y);
			resouceView3_y.setText(resouce3_y);
			loadImage(iv3_y, imgUrl3, "");
			break;
		}

		return convertView;
	}

	/**
	 * 加载图片
	 * 
	 * @param image
	 * @param url
	 * @param format
	 */
	private void loadImage(ImageView image, String url, String format) {
		// Each call creates a new CardImageLoadListener bound to this adapter, and that listener
		// sets the loaded bitmap on the image view.
		ImageLoader.display(url, image, new CardImageLoadListener(this));
	}

	/**
	 * Rebuilds the indicator from scratch: it clears the group, then adds size views of 25 by 16
	 * pixels, each with a 3 pixel right margin. The dot at position % size gets R.drawable.radio
	 * and the rest get radio_select; for example, position 4 with size 3 marks dot 1. With size 0
	 * the loop never runs, so the modulo is never evaluated. A null context leaves the group
	 * empty.
	 */
	public void addDots(int position,ViewGroup viewGroup,int size,Activity context){
		viewGroup.removeAllViews(); 
		TextView[] dots = new TextView[size];
		if(context != null){
			for(int i = 0; i < size; i++){
				TextView radio=new TextView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25, 16);
				params.setMargins(0, 0, 3, 0);
				radio.setLayoutParams(params);
				dots[i] = radio;
				if (i == position % size) {
					dots[i].setBackgroundResource(R.drawable.radio);
				} else {
					dots[i].setBackgroundResource(R.drawable.radio_select);
				}
				viewGroup.addView(dots[i]);
			}
		}
	}

	/**
	 * The scale factor is densityDpi / 160, so 480 dpi gives 3.0. getView multiplies it into the
	 * card width offsets.
	 */
	double density;
	/**
	 * 获取屏幕密度
	 */
	private void initScreenMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.densityDpi / 160d;
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
	}
}
