/*
 * Lists subscribable SubscribeEntity items, each with a title, an icon and a button. The button
 * shows the cancel image when the item is subscribed and the add selector otherwise. A click on a
 * row goes to SubscribeClickListener with the button, progress bar, entity and position.
 * SubscribeModel gets this adapter's SubscribeHandler, which reads a code from arg1 and a position
 * from arg2. It then sets the entity's subscribed flag and redraws.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeModel;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class SubscribeInfoAdapter extends BaseAdapter {

	/**
	 * SubscribeHandler indexes this list by position when a reply arrives, so positions refer to
	 * the list current at that moment.
	 */
	ArrayList list = new ArrayList();
	private Context context;
	String cateId;
	/**
	 * Field initializers run before the constructor body, so the handler exists by the time
	 * SubscribeModel is built with it.
	 */
	public Handler handler = new SubscribeHandler(this);
	SubscribeModel model;

	public SubscribeInfoAdapter(Context context, ArrayList list, String cateId) {
		this.context = context;
		this.list = list;
		this.cateId = cateId;
		model = new SubscribeModel(context, handler);
	}

	public void updateList(ArrayList list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SubscribeEntity entity = (SubscribeEntity) this.list.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.subscribe_infolist_item, null);
		}
		TextView title = (TextView) ViewHolderUtils.get(convertView,
				R.id.subscribe_title);
		final ImageView add = (ImageView) ViewHolderUtils.get(convertView,
				R.id.subscribe_add);

		ImageView iconimg = (ImageView) ViewHolderUtils.get(convertView,
				R.id.subscribe_icon);
		final ProgressBar bar = (ProgressBar) ViewHolderUtils.get(
				convertView, R.id.subscribe_progressbar);
		RelativeLayout itemrl = (RelativeLayout) ViewHolderUtils.get(
				convertView, R.id.subscribe_rl);
		// A recycled row may still show the bar from an earlier click, so it is hidden on each
		// bind.
		bar.setVisibility(View.GONE);
		title.setText(entity.getResourceName());
		ImageLoader.display(entity.getCateimgUrl(), iconimg, new InfoIconLoadListener(this));
		// Both branches set the button image, because a recycled row keeps its old one.
		if (entity.isSubscribed()) {
			add.setBackgroundResource(R.drawable.subscribe_cancel);
		} else {
			add.setBackgroundResource(R.drawable.subscribe_addbtn_selector);
		}
		// A new listener is made on each bind, so it holds this call's position and entity, not
		// those of the row's earlier item.
		itemrl.setOnClickListener(new SubscribeClickListener(this, add, bar, entity, position));

		return convertView;
	}

}
