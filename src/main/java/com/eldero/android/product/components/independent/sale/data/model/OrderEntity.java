package com.eldero.android.product.components.independent.sale.data.model;

import org.json.JSONObject;

/**
 * An order of the user (orderlist.do, orderlistdetail.do). createTime is in milliseconds since 1970; price is
 * the goods' price now and totalPrice what the order came to; payState "0" unpaid, "1" paid; deliveryType "0"
 * express; expiredFlag "1" when the order can no longer be paid, payable "0" when it cannot be paid now;
 * onSaleFlag "1" while the goods are on sale, deletedFlag "1" when they are deleted.
 */
public class OrderEntity {

	private final String orderId;
	private final String userName;
	private final String createTime;
	private final String imageUrl;
	private final String title;
	private final String subtitle;
	private final String price;
	private final String quantity;
	private final String totalPrice;
	private final String name;
	private final String phone;
	private final String address;
	private final String deliveryType;
	private final String payState;
	private final String expiredFlag;
	private final String payable;
	private final String onSaleFlag;
	private final String deletedFlag;

	public OrderEntity(JSONObject json) {
		orderId = json.optString("orderid");
		userName = json.optString("loginid");
		createTime = json.optString("createtime");
		imageUrl = json.optString("imgurl");
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		price = json.optString("price");
		quantity = json.optString("quantity");
		totalPrice = json.optString("totalprice");
		name = json.optString("name");
		phone = json.optString("phone");
		address = json.optString("address");
		deliveryType = json.optString("delivery");
		payState = json.optString("ispay");
		expiredFlag = json.optString("expired");
		payable = json.optString("payable");
		onSaleFlag = json.optString("onsale");
		deletedFlag = json.optString("deleted");
	}

	public String getOrderId() {
		return orderId;
	}

	public String getUserName() {
		return userName;
	}

	public String getCreateTime() {
		return createTime;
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

	public String getPrice() {
		return price;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public String getPayState() {
		return payState;
	}

	public String getExpiredFlag() {
		return expiredFlag;
	}

	public String getPayable() {
		return payable;
	}

	public String getOnSaleFlag() {
		return onSaleFlag;
	}

	public String getDeletedFlag() {
		return deletedFlag;
	}
}
