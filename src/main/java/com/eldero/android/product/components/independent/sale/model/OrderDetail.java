package com.eldero.android.product.components.independent.sale.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A delivery address of the user (shopaddresslist.do): text1 its id, text2 the receiver's name, text3 the
 * address, text4 the phone, text5 the postcode, text6 "1" when it is the default address.
 */
public class OrderDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String text1;
	private final String text2;
	private final String text3;
	private final String text4;
	private final String text5;
	private final String text6;

	public OrderDetail(JSONObject json) {
		text1 = json.optString("addressid");
		text2 = json.optString("name");
		text3 = json.optString("addressdetail");
		text4 = json.optString("phone");
		text5 = json.optString("postcode");
		text6 = json.optString("isdefault");
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public String getText4() {
		return text4;
	}

	public String getText5() {
		return text5;
	}

	public String getText6() {
		return text6;
	}
}
