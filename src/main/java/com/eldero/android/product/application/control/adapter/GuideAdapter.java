/*
 * Pager adapter with one page per image URL. Each page is inflated on demand and its image is
 * loaded into it asynchronously. The page view itself serves as the key object that the pager
 * hands back to isViewFromObject and destroyItem.
 */
package com.eldero.android.product.application.control.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;

public class GuideAdapter extends PagerAdapter {
	
	private Context context;
	private String[] imageUrls;
	
	public GuideAdapter(Context context, String[] imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
	}


	@Override
	public int getCount() {
		return imageUrls.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view as its key.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key is the page view, so it can be removed from the container directly.
		container.removeView((View)object);
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View pictureView = LayoutInflater.from(context).inflate(R.layout.product_guid_item, null);
		ImageView pictureImg = (ImageView)pictureView.findViewById(R.id.guid1_img);
		ImageLoader.display( imageUrls[position],pictureImg, new GuideImageListener(this,pictureImg));
		container.addView(pictureView);
		return pictureView;
	}

	
	
}
