package com.eldero.android.product.components.base.infoList.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

/**
 * The home banner: one page per entry with its first image and title; a tap opens the entry. With more
 * than one entry the pages repeat (position % size), so the pager can go round from the middle.
 */
public class BannerPagerAdapter extends PagerAdapter {

	final Context context;
	final ArrayList<InfoListEntity> items;

	public BannerPagerAdapter(Context context, ArrayList<InfoListEntity> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size() > 1 ? items.size() * 1000 : items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		InfoListEntity entity = items.get(position % items.size());
		View page = LayoutInflater.from(context).inflate(R.layout.banner_item, container, false);
		ImageView image = (ImageView) page.findViewById(R.id.banner_item_image);
		((TextView) page.findViewById(R.id.banner_item_title)).setText(entity.getInfotitle());
		ImageLoader.display(entity.getImageurl().split(",")[0], image, null);
		page.setOnClickListener(new BannerClickListener(this, entity));
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
