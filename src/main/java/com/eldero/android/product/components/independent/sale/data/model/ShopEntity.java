/*
 * Holds one goods row of the list page, read field by field from a JSON object; SaleCallback
 * builds one for each element of the reply's "list" array, and the recommended list opens the
 * goods by its id.
 */
package com.eldero.android.product.components.independent.sale.data.model;

import org.json.JSONObject;

/**
 * A row of the goods list (saleinfolist.do). endTime is in milliseconds since 1970, "" when the offer lasts.
 */
public class ShopEntity {

	private final String id;
	private final String title;
	private final String attribute;
	private final String intro;
	private final String price;
	private final String discountPrice;
	private final String unit;
	private final String endTime;
	private final String imageUrl;

	/**
	 * optString gives "" for a missing key, so no getter returns null; intro is read from
	 * "subtitle" and discountPrice from "specialprice", and prices and times stay unparsed text.
	 */
	public ShopEntity(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
		attribute = json.optString("attribute");
		intro = json.optString("subtitle");
		price = json.optString("price");
		discountPrice = json.optString("specialprice");
		unit = json.optString("unit");
		endTime = json.optString("endtime");
		imageUrl = json.optString("imgurl");
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getAttribute() {
		return attribute;
	}

	public String getIntro() {
		return intro;
	}

	public String getPrice() {
		return price;
	}

	public String getDiscountPrice() {
		return discountPrice;
	}

	public String getUnit() {
		return unit;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
