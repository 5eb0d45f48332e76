/*
 * Pages through one carousel card's info entries, with one ImageView per entry. instantiateItem
 * inflates the image view, works out the image URL, starts the load with a PagerImageLoadListener,
 * attaches a PagerImageClickListener for the entry and adds the view to the pager. destroyItem
 * removes that same view. isViewFromObject matches by identity because the returned view itself is
 * the page's key object.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

public class CardPagerAdapter extends PagerAdapter
{

	Activity activity;
	private ArrayList<InfoListEntity> items = new ArrayList<InfoListEntity>();

	public CardPagerAdapter(Activity context, ArrayList<InfoListEntity> items)
	{
		activity = context;
		this.items = items;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		final InfoListEntity entity = items.get(position);
		// The root of infolist_item_imageview must be an ImageView, because the inflated view is
		// cast to one.
		ImageView imageView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.infolist_item_imageview, null);
		String imgUrl = entity.getImageurl();
		// Uses the first comma-separated URL and replaces "_middle" with "_big", the same rule as
		// the single-image card row. The URL must be non-null here.
		if (imgUrl.indexOf(",") != -1)
		{
			String[] str = imgUrl.split(",");
			imgUrl = str[0].replaceAll("_middle", "_big");
		} else
		{
			imgUrl = imgUrl.replaceAll("_middle", "_big");
		}
		ImageLoader.display(imgUrl, imageView, new PagerImageLoadListener(this));
		imageView.setOnClickListener(new PagerImageClickListener(this,entity));
		((ViewPager) container).addView(imageView);
		return imageView;
	}
}
