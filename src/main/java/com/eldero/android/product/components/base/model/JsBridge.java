package com.eldero.android.product.components.base.model;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.eldero.android.product.components.base.model.item.ListItem;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.Offline_Photo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The bridge a content page calls as "methods": openImage shows the page's pictures in the photo screen.
 */
public class JsBridge {

	private final Activity activity;

	public JsBridge(Activity activity) {
		this.activity = activity;
	}

	/** urls: the page's pictures, comma-separated; position: the one tapped; title: the page's title. */
	@JavascriptInterface
	public void openImage(String urls, int position, String title) {
		ArrayList<String> photos = new ArrayList<String>(Arrays.asList(urls.split(",")));
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		for (int i = 0; i < photos.size(); i++) {
			items.add(new ListItem(title, ""));
		}
		Intent intent = new Intent(activity, Offline_Photo.class);
		intent.putExtra("photos", photos);
		intent.putExtra("items", items);
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}
}
