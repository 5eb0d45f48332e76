/*
 * Holds the details of one goods item as strings read from a JSON object; SaleCallback builds it
 * for a MSG_GOODS reply and sends it on the request's handler. Being Serializable with only String
 * fields, the whole object can be put in an Intent or Bundle.
 */
package com.eldero.android.product.components.independent.sale.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The goods as their page shows them (saleinfocontent.do). specialPrice is "" when the goods are not on
 * offer.
 */
public class GoodsEntity implements Serializable {

	/**
	 * Fixed, so a serialized copy stays readable by this class as long as its fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private final String imageUrl;
	private final String title;
	private final String subtitle;
	private final String soldCount;
	private final String place;
	private final String phone;
	private final String sellerName;
	private final String specialPrice;
	private final String price;
	private final String detail;
	private final String address;
	private final String inventory;

	/**
	 * A key missing from the JSON yields "" through optString, so no getter returns null;
	 * soldCount and inventory come as text, not numbers, sellerName reads the "seller" key and
	 * soldCount the "sold" key.
	 */
	public GoodsEntity(JSONObject json) {
		imageUrl = json.optString("imgurl");
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		soldCount = json.optString("sold");
		place = json.optString("place");
		phone = json.optString("phone");
		sellerName = json.optString("seller");
		specialPrice = json.optString("specialprice");
		price = json.optString("price");
		detail = json.optString("detail");
		address = json.optString("address");
		inventory = json.optString("inventory");
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSoldCount() {
		return soldCount;
	}

	public String getPlace() {
		return place;
	}

	public String getPhone() {
		return phone;
	}

	public String getSellerName() {
		return sellerName;
	}

	public String getSpecialPrice() {
		return specialPrice;
	}

	public String getPrice() {
		return price;
	}

	public String getDetail() {
		return detail;
	}

	public String getAddress() {
		return address;
	}

	public String getInventory() {
		return inventory;
	}
}
