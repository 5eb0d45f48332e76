/*
 * Lists exactly three social platforms, each row showing a logo, a name and a bind state read from
 * ShareSDK. getView stores the row's views in instance fields, and refreshBindState then updates
 * those fields. The two methods therefore share state, and refreshBindState acts on whichever row
 * getView bound last.
 */
package com.eldero.android.product.application.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.eldero.android.R;
import com.eldero.android.platform.net.ViewHolderUtils;

public class SocialBindAdapter extends BaseAdapter {

	public TextView bindButton;
	public TextView boundNameText;

	private ImageView plusIcon;

	private Activity activity;

	/**
	 * Leaves activity null, and getView passes that to LayoutInflater.from, so rows need the
	 * Activity constructor.
	 */
	public SocialBindAdapter() {
	}

	public SocialBindAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, since rows carry no data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.product_social_number_bind_item, null);
		}

		ImageView logoimage = ViewHolderUtils.get(convertView, R.id.bindaccount_listitem_i1);
		TextView nameText = ViewHolderUtils.get(convertView, R.id.bindaccount_listitem_t1);
		boundNameText = ViewHolderUtils.get(convertView, R.id.bindaccount_listitem_t3);
		bindButton = ViewHolderUtils.get(convertView, R.id.bindaccount_listitem_t2);
		plusIcon = ViewHolderUtils.get(convertView, R.id.plusshow);

		// Positions 0, 1 and 2 map to SinaWeibo, TencentWeibo and QZone; getCount keeps positions
		// within that range.
		if (position == 0) {
			logoimage.setImageResource(R.drawable.skyblue_logo_sinaweibo_checked);
			nameText.setText("新浪微博");
			refreshBindState(SinaWeibo.NAME);
		} else if (position == 1) {
			logoimage.setImageResource(R.drawable.skyblue_logo_tencentweibo_checked);
			nameText.setText("腾讯微博");
			refreshBindState(TencentWeibo.NAME);
		} else if (position == 2) {
			logoimage.setImageResource(R.drawable.skyblue_logo_qzone_checked);
			nameText.setText("QQ空间");
			refreshBindState(QZone.NAME);
		}

		return convertView;
	}

	public void refreshBindState(String platformId) {
		Platform platform = ShareSDK.getPlatform(activity, platformId);
		// A valid platform holds stored authorization, so the row shows the stored user name,
		// switches the button to the unbind label and hides the plus icon; otherwise it does the
		// reverse.
		if (platform.isValid()) {
			boundNameText.setVisibility(View.VISIBLE);
			boundNameText.setText(platform.getDb().getUserName());
			bindButton.setText("取消绑定");
			plusIcon.setVisibility(View.GONE);
		} else {
			boundNameText.setVisibility(View.GONE);
			bindButton.setText("绑定");
			plusIcon.setVisibility(View.VISIBLE);
		}
	}
}
