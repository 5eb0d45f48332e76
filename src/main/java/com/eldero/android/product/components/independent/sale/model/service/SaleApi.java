package com.eldero.android.product.components.independent.sale.model.service;

import android.content.Context;
import android.os.Handler;

import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.product.config.UrlBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The shop's requests. Each answers on the handler given with the message of its MSG_ code: MSG_SHOP_LIST a
 * ResultLists, MSG_GOODS a GoodsEntity, MSG_ORDER an OrderEntity, MSG_ORDER_LIST a list of OrderEntity,
 * MSG_ADDRESS_LIST a list of OrderDetail, MSG_AREA_LIST a list of AreaEntity (arg1: the level asked for),
 * MSG_ORDER_SUBMITTED the new order's id (null when refused); MSG_PAY_CONFIRMED, MSG_ORDER_DELETED and
 * MSG_ADDRESS_CHANGED the server's result, "success" or "fail". A failed list request answers
 * MSG_LOAD_FAILED, a failed order request nothing; a failure also shows a toast.
 */
public class SaleApi {

	public static final int MSG_SHOP_LIST = 1234;
	public static final int MSG_LOAD_FAILED = 333;
	public static final int MSG_PAY_CONFIRMED = 123;
	public static final int MSG_GOODS = 1001;
	public static final int MSG_ORDER = 1002;
	public static final int MSG_ORDER_LIST = 1003;
	public static final int MSG_ORDER_SUBMITTED = 1004;
	public static final int MSG_ORDER_DELETED = 1005;
	public static final int MSG_ADDRESS_LIST = 1006;
	public static final int MSG_ADDRESS_CHANGED = 1007;
	public static final int MSG_AREA_LIST = 1008;

	/** The goods list's order that lists the recommended goods. */
	public static final int SORT_RECOMMEND = 3;
	/** Goods per page of the goods list. */
	public static final int PAGE_SIZE = 10;

	final Context context;

	public SaleApi(Context context) {
		this.context = context;
	}

	/** One page (from 1) of the goods of a class and place ("0" all) in an order, with the filters. */
	public void loadShopList(Handler handler, int page, int classifyId, int placeId, int orderId) {
		get(UrlBuilder.getInstance().buildSaleInfoListUrl(classifyId, placeId, orderId, PAGE_SIZE, page),
				MSG_SHOP_LIST, handler, 0);
	}

	public void requestGoodsDetail(Handler handler, String goodsId) {
		get(UrlBuilder.getInstance().buildSaleInfoContentUrl(goodsId), MSG_GOODS, handler, 0);
	}

	public void submitOrder(Handler handler, String userId, String goodsId, int quantity, float allPrice,
			String name, String phone, String address, String postcode) {
		get(UrlBuilder.getInstance().buildSubmitOrderUrl(userId, goodsId, 0, quantity, allPrice, encode(name),
				encode(phone), encode(address), encode(postcode)), MSG_ORDER_SUBMITTED, handler, 0);
	}

	public void requestOrderDetail(Handler handler, String userId, String orderId) {
		get(UrlBuilder.getInstance().buildOrderListDetailUrl(userId, orderId), MSG_ORDER, handler, 0);
	}

	/** Tells the server the order is paid with that price. */
	public void confirmPay(Handler handler, String userId, String orderId, String price) {
		get(UrlBuilder.getInstance().buildUpdateOrderPayUrl(userId, orderId, price), MSG_PAY_CONFIRMED, handler,
				0);
	}

	/** One page (from 1) of the user's unpaid ("0") or paid ("1") orders. */
	public void requestOrderList(Handler handler, String userId, String payState, int page, int pageSize) {
		get(UrlBuilder.getInstance().buildOrderListUrl(userId, payState, page, pageSize), MSG_ORDER_LIST,
				handler, 0);
	}

	public void deleteOrder(Handler handler, String userId, String orderId) {
		get(UrlBuilder.getInstance().buildDeleteOrderUrl(userId, orderId), MSG_ORDER_DELETED, handler, 0);
	}

	public void requestAddressList(Handler handler, String userId) {
		get(UrlBuilder.getInstance().buildShopAddressListUrl(userId), MSG_ADDRESS_LIST, handler, 0);
	}

	public void changeDefaultAddress(Handler handler, String userId, String addressId) {
		get(UrlBuilder.getInstance().buildChangeDefaultAddressUrl(userId, addressId), MSG_ADDRESS_CHANGED,
				handler, 0);
	}

	public void deleteAddress(Handler handler, String userId, String addressId) {
		get(UrlBuilder.getInstance().buildDeleteShipAddressUrl(userId, addressId), MSG_ADDRESS_CHANGED, handler,
				0);
	}

	/** Saves an address: a new one when addressId is "", else changes that one. */
	public void changeAddress(Handler handler, String userId, String name, String phone, String provinceName,
			String provinceCode, String cityName, String cityCode, String districtName, String districtCode,
			String address, String postcode, String addressId, int isDefault) {
		get(UrlBuilder.getInstance().buildChangeAddressUrl(userId, encode(name), encode(phone),
				encode(provinceName), provinceCode, encode(cityName), cityCode, encode(districtName), districtCode,
				encode(address), encode(postcode), addressId, isDefault), MSG_ADDRESS_CHANGED, handler, 0);
	}

	/** The provinces (type 1), or the cities (2) or districts (3) of the area with that code. */
	public void requestAreaList(Handler handler, int type, String code) {
		get(UrlBuilder.getInstance().buildAreaListUrl(type, code), MSG_AREA_LIST, handler, type);
	}

	private void get(String url, int code, Handler handler, int arg) {
		HttpRequest.get(url, code, new SaleCallback(context, handler, arg));
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
