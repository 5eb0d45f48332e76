/*
 * Shows the pictures passed in the starting intent as a swipeable gallery. onCreate reads the
 * photo list, the title list and the start position from the extras (position 0 if absent), then
 * wires the close button, a tap gesture detector and the gallery. PhotoPagerAdapter builds the
 * gallery's pages from this activity's photos field, and PhotoPageChangeListener receives each
 * page selection.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryWidget;

import java.util.ArrayList;

/**
 * 图片浏览: the pictures of a page (extra "photos", file or web URLs) from the one tapped ("position"), with
 * the page's titles ("items", ListItem a picture); a tap shows or hides the bars.
 */
public class Offline_Photo extends BaseActivity {
	/**
	 * PhotoPagerAdapter reads this list for its page count and for each page's URL; getCount calls
	 * size() on it, so the intent must carry a "photos" extra before the gallery gets its adapter.
	 */
	ArrayList photos;
	ArrayList items;
	int currentPosition;
	TextView pageIndicator;
	TextView titleText;
	TextView subtitleText;
	View topLayout;
	View bottomLayout;
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_photo);
		photos = (ArrayList) getIntent().getSerializableExtra("photos");
		items = (ArrayList) getIntent().getSerializableExtra("items");
		currentPosition = getIntent().getIntExtra("position", 0);
		pageIndicator = (TextView) findViewById(R.id.photo_indicator);
		titleText = (TextView) findViewById(R.id.photo_title);
		subtitleText = (TextView) findViewById(R.id.photo_subtitle);
		topLayout = findViewById(R.id.photo_top);
		bottomLayout = findViewById(R.id.photo_bottom);
		findViewById(R.id.photo_close).setOnClickListener(new PhotoCloseListener(this));
		gestureDetector = new GestureDetector(this, new PhotoTapGestureListener(this));
		GalleryWidget gallery = (GalleryWidget) findViewById(R.id.photo_gallery);
		PhotoPageChangeListener pageListener = new PhotoPageChangeListener(this);
		gallery.setGalleryPageListener(pageListener);
		gallery.setAdapter(new PhotoPagerAdapter(this));
		gallery.setCurrentItem(currentPosition);
		// Called directly so the listener handles the starting page as it would any page the user
		// selects.
		pageListener.onPageSelected(currentPosition);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The activity sees every touch before its views do, so taps reach the detector even when
		// the gallery consumes them; the detector's result is ignored and normal dispatch always
		// follows.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
}
