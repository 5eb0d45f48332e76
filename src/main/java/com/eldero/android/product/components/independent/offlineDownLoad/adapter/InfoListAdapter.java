/*
 * Fills offline info rows with the title, formatted time and source, a title colour that marks
 * read items, and a thumbnail read from the offline resource folder on disk. getView picks the
 * first picture from the item's comma-separated pic field and turns it into a file path under the
 * resource's folder. loadBitmap then decodes that file or yields null. Rows are recycled through
 * convertView, and their views are looked up with ViewHolderUtils.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.OfflineInfo;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class InfoListAdapter extends BaseAdapter {
	
	/**
	 * 声明变量
	 */
	private Activity activity;
	/**
	 * A raw list in which every element must be an OfflineInfo, or the cast in getView throws
	 * ClassCastException.
	 */
	private ArrayList items;
	int screenHeight;
	int screenWidth;
	double density;

	/**
	 * 初始化数据
	 * 
	 * @param items
	 * @param activity
	 */
	public InfoListAdapter(ArrayList items, Activity activity) {
		this.activity = activity;
		this.items = items;
		initScreenMetrics();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final OfflineInfo info = (OfflineInfo) items.get(position);
		String picUrl = info.getPic();
		if (picUrl != null && !"".equals(picUrl)) {
			int count = 0;
			String firURL = "";
			String secURL = "";
			String thrURL = "";
			// Only the first entry is used. "a.png,b.png" gives "a.png", and a value without a
			// comma is used whole. "," splits to an empty array, so the picture part of the path
			// stays empty.
			if (picUrl.indexOf(",") != -1) {
				String arrayPicURL[] = picUrl.split(",");
				count = arrayPicURL.length;
				if (count == 1) {
					firURL = arrayPicURL[0];
				} else if (count == 2) {
					firURL = arrayPicURL[0];
					secURL = arrayPicURL[1];
				} else if (count >= 3) {
					firURL = arrayPicURL[0];
					secURL = arrayPicURL[1];
					thrURL = arrayPicURL[2];
				}
			}  else {
				firURL = picUrl;
			}
			picUrl = firURL;
		} else {
			picUrl = "";
		}
		String title = info.getTitle();
		// The time must be a numeric string that fits a long; anything else throws
		// NumberFormatException.
		String time = FileSizeUtils.formatTime(Long.parseLong(info.getTime().toString()));

		boolean isRead = info.isRead();
		String infoSource = info.getSource();
		
		String filePath = AppConstants.INFO_RES_PATH+"res"+info.getResourceId()+"/info"+
				info.getInfoId()+"/";
		String fileName = info.getInfoId()+".png";
		
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.offline_infolist_item, null);
		}
		TextView titleText = (TextView) ViewHolderUtils.get(convertView, R.id.infolist_item_title);
		TextView timetext = (TextView) ViewHolderUtils.get(convertView, R.id.infolist_item_time);
		TextView infoSourceText = (TextView) ViewHolderUtils.get(convertView, R.id.infolist_item_source);
		ImageView image = (ImageView) ViewHolderUtils.get(convertView, R.id.infolist_item_image);
		ImageView infoImg = (ImageView) ViewHolderUtils.get(convertView, R.id.infotype_icon);
		
		titleText.setText(title);
		timetext.setText(time);
		infoSourceText.setText(infoSource);
		
		// Both branches set the colour because a recycled row still carries the previous item's
		// colour.
		if (isRead) {
			titleText.setTextColor(activity.getResources().getColor(R.color.list_title_isread));
		} else {
			titleText.setTextColor(activity.getResources().getColor(R.color.list_title_color));
		}
		
		// Each "./" becomes "/". For resource id 7, a pic of "./img/a.png" loads OFFLINE_RES_PATH
		// + "/res7/7/img/a.png".
		String url = picUrl.replace("./", "/");
		// A null bitmap clears the image, so a recycled row never shows the previous item's
		// picture.
		image.setImageBitmap(loadBitmap(AppConstants.OFFLINE_RES_PATH+"/res"+info.getResourceId()+"/"+info.getResourceId()+url));
		return convertView;
	}
	
	private void initScreenMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Divides densityDpi by the 160 dpi baseline, so 320 dpi gives 2.0.
		density = dm.densityDpi / 160.0d;
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
	}
	
	/**
	 * Decodes the file only if it exists. A missing file, or one BitmapFactory cannot decode,
	 * returns null.
	 */
	private Bitmap loadBitmap(String bitName){
		Bitmap bitmap = null;
		try {
			File file = new File(bitName);
			if(file.exists()){
				bitmap = BitmapFactory.decodeFile(bitName);
			}
		} catch (Exception e) {
			// an unreadable image leaves the bitmap null
		}
		return bitmap;
	}
}
