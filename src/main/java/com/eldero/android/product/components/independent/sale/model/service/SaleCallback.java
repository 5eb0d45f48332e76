/*
 * Receives the result of one shop request and turns it into a single message on the request's
 * handler. onSuccess parses the reply's JSON by request code into the object SaleApi documents and
 * sends it with what set to the code and arg1 to the stored arg. A reply that cannot be parsed is
 * handled like a failed request, and onError shows a toast and sends a failure message whose form
 * depends on the code.
 */
package com.eldero.android.product.components.independent.sale.model.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.eldero.android.R;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.ResponseCallback;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.sale.data.model.AreaEntity;
import com.eldero.android.product.components.independent.sale.data.model.OrderEntity;
import com.eldero.android.product.components.independent.sale.data.model.OrderItem;
import com.eldero.android.product.components.independent.sale.data.model.PlaceItem;
import com.eldero.android.product.components.independent.sale.data.model.ShopEntity;
import com.eldero.android.product.components.independent.sale.model.GoodsEntity;
import com.eldero.android.product.components.independent.sale.model.OrderDetail;
import com.eldero.android.product.components.independent.sale.model.ResultLists;
import com.eldero.android.product.components.independent.sale.model.TextPair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns a reply of the shop's server into SaleApi's message; the request code is the message.
 */
class SaleCallback implements ResponseCallback {

	final Context context;
	final Handler handler;
	/**
	 * Copied into arg1 of the success message: SaleApi passes the area level for area lists and 0
	 * otherwise.
	 */
	final int arg;

	SaleCallback(Context context, Handler handler, int arg) {
		this.context = context;
		this.handler = handler;
		this.arg = arg;
	}

	@Override
	public void onSuccess(Bundle bundle, int code) {
		Object answer;
		try {
			answer = parse(new JSONObject(bundle.getString(AppConstants.KEY_RESULT)), code);
		} catch (JSONException e) {
			// Marking the result as a failure before delegating makes a malformed reply show the
			// server-error toast and send the same failure message as a failed request.
			bundle.putString(AppConstants.KEY_RESULT, AppConstants.ERROR_FAIL);
			onError(bundle, code);
			return;
		}
		handler.obtainMessage(code, arg, 0, answer).sendToTarget();
	}

	@Override
	public void onError(Bundle bundle, int code) {
		// Only the net-error marker picks the bad-network text; any other failure, a malformed
		// reply included, picks the server-error text.
		boolean noNet = AppConstants.ERROR_NET.equals(bundle.getString(AppConstants.KEY_RESULT));
		ToastHelper.getInstance().show(context.getString(noNet ? R.string.bad_net : R.string.server_error), context);
		if (code == SaleApi.MSG_ORDER_SUBMITTED) {
			handler.obtainMessage(code, null).sendToTarget();
		} else if (code == SaleApi.MSG_PAY_CONFIRMED || code == SaleApi.MSG_ORDER_DELETED
				|| code == SaleApi.MSG_ADDRESS_CHANGED) {
			handler.obtainMessage(code, "fail").sendToTarget();
		} else if (code != SaleApi.MSG_ORDER) {
			// Sent with what MSG_LOAD_FAILED, not the request code; RecommendHandler still ends
			// its refresh and shows the empty layout when it has no items.
			handler.sendEmptyMessage(SaleApi.MSG_LOAD_FAILED);
		}
	}

	private static Object parse(JSONObject json, int code) throws JSONException {
		switch (code) {
		// A missing array or id or name key throws JSONException, so one bad row fails the whole
		// page; the lists go to ResultLists as classes, places, orders, goods.
		case SaleApi.MSG_SHOP_LIST:
			ArrayList classes = new ArrayList();
			JSONArray rows = json.getJSONArray("classify");
			for (int i = 0; i < rows.length(); i++) {
				classes.add(new TextPair(rows.getJSONObject(i).getString("id"), rows.getJSONObject(i).getString("name")));
			}
			ArrayList places = new ArrayList();
			rows = json.getJSONArray("area");
			for (int i = 0; i < rows.length(); i++) {
				places.add(new PlaceItem(rows.getJSONObject(i).getString("id"), rows.getJSONObject(i).getString("name")));
			}
			ArrayList orders = new ArrayList();
			rows = json.getJSONArray("sort");
			for (int i = 0; i < rows.length(); i++) {
				orders.add(new OrderItem(rows.getJSONObject(i).getString("id"), rows.getJSONObject(i).getString("name")));
			}
			ArrayList goods = new ArrayList();
			rows = json.getJSONArray("list");
			for (int i = 0; i < rows.length(); i++) {
				goods.add(new ShopEntity(rows.getJSONObject(i)));
			}
			return new ResultLists(classes, places, orders, goods);
		case SaleApi.MSG_GOODS:
			return new GoodsEntity(json);
		case SaleApi.MSG_ORDER:
			return new OrderEntity(json);
		case SaleApi.MSG_ORDER_LIST:
		case SaleApi.MSG_ADDRESS_LIST:
		case SaleApi.MSG_AREA_LIST:
			// These three replies share one "list" array; the code only decides which entity each
			// row becomes.
			ArrayList list = new ArrayList();
			rows = json.getJSONArray("list");
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				list.add(code == SaleApi.MSG_ORDER_LIST ? new OrderEntity(row)
						: code == SaleApi.MSG_ADDRESS_LIST ? (Object) new OrderDetail(row) : new AreaEntity(row));
			}
			return list;
		case SaleApi.MSG_ORDER_SUBMITTED:
			// Any result other than "success" gives null, the same value onError sends for a
			// failed submit.
			return "success".equals(json.getString("result")) ? json.getString("orderid") : null;
		default:
			return json.getString("result");
		}
	}
}
