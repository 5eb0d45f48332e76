package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the portal's stand-in server (see PortalServer): the shop's endpoints, from the data's "sale" section
 * {"classify", "area", "sort": the list filters [{"id", "name"}], "goods": [{"id", "classifyid", "areaid",
 * "title", "attribute", "subtitle", "price", "specialprice" ("" not on offer), "unit", "endtime" (ms or ""),
 * "img": "/jmportal/img/rrggbb.png", "sold", "place", "phone", "seller", "detail", "address", "inventory",
 * "delivery" ("0" express), "recommend" ("1"), "onsale" ("0" off sale)}], "regions": [{"code", "name", "parent"
 * ("" a province)}], "addresses": [{"addressid", "loginid", "name", "phone", "provinces", "provincescode",
 * "city", "citycode", "district", "districtcode", "addressdetail", "postcode", "isdefault"}], "orders":
 * [{"orderid", "loginid", "gid", "quantity", "totalprice", "name", "phone", "address", "postcode", "createtime",
 * "ispay", "expired"}]}. Orders and addresses change in memory. A request that changes something must carry
 * currenttime and the token UrlBuilder computes (md5 of its fields, the time and "token"); any other token is
 * refused with status 403. Changes answer {"result": "success"} or {"result": "fail"}.
 */
final class SaleEndpoints {

	/** sortid: 1 cheapest first, 2 most sold first, 3 the recommended goods only; else the data's order. */
	static final String SORT_PRICE = "1", SORT_SOLD = "2", SORT_RECOMMEND = "3";

	private SaleEndpoints() {
	}

	static void register(final PortalServer server) {
		// A page of the goods of classifyid and areaid ("0" all) in the order sortid, with the filters.
		on(server, "saleinfolist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject sale = sale(server);
				List<JSONObject> found = new ArrayList<JSONObject>();
				JSONArray goods = sale.getJSONArray("goods");
				String sort = call.param("sortid");
				for (int i = 0; i < goods.length(); i++) {
					JSONObject row = goods.getJSONObject(i);
					if (matches(row, "classifyid", call.param("classifyid")) && matches(row, "areaid", call.param("areaid"))
							&& (!SORT_RECOMMEND.equals(sort) || "1".equals(row.optString("recommend")))) {
						found.add(row);
					}
				}
				if (SORT_PRICE.equals(sort) || SORT_SOLD.equals(sort)) {
					Collections.sort(found, new GoodsOrder(SORT_PRICE.equals(sort)));
				}
				int size = Integer.parseInt(call.param("pagesize"));
				int from = (Integer.parseInt(call.param("pagenum")) - 1) * size;
				JSONArray list = new JSONArray();
				for (int i = Math.max(from, 0); i < found.size() && i < from + size; i++) {
					list.put(goods(call, found.get(i)));
				}
				call.json(new JSONObject().put("classify", sale.get("classify")).put("area", sale.get("area"))
						.put("sort", sale.get("sort")).put("list", list));
			}
		});
		on(server, "saleinfocontent.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject row = find(sale(server).getJSONArray("goods"), "id", call.param("gid"));
				call.json(row == null ? new JSONObject() : goods(call, row));
			}
		});
		// The provinces (type 1), or the cities or districts of areacode.
		on(server, "area_list.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				String parent = "1".equals(call.param("type")) ? "" : call.param("areacode");
				JSONArray regions = sale(server).getJSONArray("regions");
				JSONArray list = new JSONArray();
				for (int i = 0; i < regions.length(); i++) {
					if (regions.getJSONObject(i).getString("parent").equals(parent)) {
						list.put(regions.getJSONObject(i));
					}
				}
				call.json(new JSONObject().put("list", list));
			}
		});
		on(server, "shopaddresslist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				call.json(new JSONObject().put("list", mine(sale(server).getJSONArray("addresses"), call.param("loginid"))));
			}
		});
		on(server, "changedefaultaddress.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				if (refused(call, call.param("addressid"))) {
					return;
				}
				JSONArray mine = mine(sale(server).getJSONArray("addresses"), call.param("loginid"));
				JSONObject address = find(mine, "addressid", call.param("addressid"));
				for (int i = 0; address != null && i < mine.length(); i++) {
					mine.getJSONObject(i).put("isdefault", mine.getJSONObject(i) == address ? "1" : "0");
				}
				result(call, address != null);
			}
		});
		on(server, "deleteshipaddress.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				if (!refused(call, call.param("addressid"))) {
					result(call, remove(sale(server).getJSONArray("addresses"), "addressid", call.param("addressid"),
							call.param("loginid")));
				}
			}
		});
		// Adds an address (addressid "") or changes one; the user's first address, or one saved with
		// isdefaultaddress 1, becomes the default.
		on(server, "changeaddress.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				String id = call.param("addressid");
				if (refused(call, call.param("phone") + id)) {
					return;
				}
				JSONArray addresses = sale(server).getJSONArray("addresses");
				JSONArray mine = mine(addresses, call.param("loginid"));
				JSONObject address = find(mine, "addressid", id);
				if (address == null && id.length() > 0) {
					result(call, false);
					return;
				}
				if (address == null) {
					address = new JSONObject().put("addressid", nextId(addresses, "addressid")).put("loginid",
							call.param("loginid"));
					addresses.put(address);
				}
				for (String name : new String[] {"name", "phone", "provinces", "provincescode", "city", "citycode",
						"district", "districtcode", "addressdetail", "postcode"}) {
					address.put(name, call.param(name));
				}
				boolean makeDefault = mine.length() == 0 || "1".equals(call.param("isdefaultaddress"));
				for (int i = 0; makeDefault && i < mine.length(); i++) {
					mine.getJSONObject(i).put("isdefault", "0");
				}
				address.put("isdefault", makeDefault ? "1" : address.optString("isdefault", "0"));
				result(call, true);
			}
		});
		// A new unpaid order of number goods gid for allprice, answered with its orderid.
		on(server, "submitorder.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				if (refused(call, call.param("gid") + call.param("number") + call.param("allprice"))) {
					return;
				}
				JSONObject sale = sale(server);
				if (find(sale.getJSONArray("goods"), "id", call.param("gid")) == null) {
					result(call, false);
					return;
				}
				JSONArray orders = sale.getJSONArray("orders");
				String id = nextId(orders, "orderid");
				orders.put(new JSONObject().put("orderid", id).put("loginid", call.param("loginid"))
						.put("gid", call.param("gid")).put("quantity", call.param("number"))
						.put("totalprice", call.param("allprice")).put("name", call.param("name"))
						.put("phone", call.param("phone")).put("address", call.param("place"))
						.put("postcode", call.param("postcode")).put("createtime", String.valueOf(System.currentTimeMillis()))
						.put("ispay", "0").put("expired", "0"));
				call.json(new JSONObject().put("result", "success").put("orderid", id));
			}
		});
		// A page of the user's orders with ispay "0" or "1", the newest first.
		on(server, "orderlist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray mine = mine(sale(server).getJSONArray("orders"), call.param("loginid"));
				int size = Integer.parseInt(call.param("pagesize"));
				int from = (Integer.parseInt(call.param("pagenum")) - 1) * size;
				JSONArray list = new JSONArray();
				int found = 0;
				for (int i = mine.length() - 1; i >= 0; i--) {
					if (mine.getJSONObject(i).getString("ispay").equals(call.param("ispay")) && found++ >= from
							&& found <= from + size) {
						list.put(order(server, call, mine.getJSONObject(i)));
					}
				}
				call.json(new JSONObject().put("list", list));
			}
		});
		on(server, "orderlistdetail.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject order = find(mine(sale(server).getJSONArray("orders"), call.param("loginid")), "orderid",
						call.param("orderid"));
				call.json(order == null ? new JSONObject() : order(server, call, order));
			}
		});
		// The payment service's confirmation that the order is paid allprice.
		on(server, "updateorderpay.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				if (refused(call, call.param("orderid") + call.param("allprice"))) {
					return;
				}
				JSONObject order = find(mine(sale(server).getJSONArray("orders"), call.param("loginid")), "orderid",
						call.param("orderid"));
				if (order != null) {
					order.put("ispay", "1").put("paidprice", call.param("allprice"));
				}
				result(call, order != null);
			}
		});
		on(server, "deleteorder.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				if (!refused(call, call.param("orderid"))) {
					result(call, remove(sale(server).getJSONArray("orders"), "orderid", call.param("orderid"),
							call.param("loginid")));
				}
			}
		});
	}

	static void on(PortalServer server, String name, PortalServer.Endpoint endpoint) {
		server.on(PortalServer.INTERFACES + name, endpoint);
	}

	static JSONObject sale(PortalServer server) throws Exception {
		return server.data.getJSONObject("sale");
	}

	/** Answers 403 unless the token is the one UrlBuilder computes from fields and currenttime. */
	static boolean refused(Call call, String fields) throws Exception {
		if (UserEndpoints.md5(fields + call.param("currenttime") + "token").equals(call.param("token"))) {
			return false;
		}
		call.reply(403, "text/plain; charset=UTF-8", "token refused".getBytes("UTF-8"));
		return true;
	}

	static void result(Call call, boolean success) throws Exception {
		call.json(new JSONObject().put("result", success ? "success" : "fail"));
	}

	static boolean matches(JSONObject row, String key, String wanted) {
		return wanted == null || "0".equals(wanted) || wanted.equals(row.optString(key));
	}

	static JSONObject find(JSONArray rows, String key, String value) throws Exception {
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).getString(key).equals(value)) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}

	/** The rows of the user, the very objects of the data. */
	static JSONArray mine(JSONArray rows, String loginId) throws Exception {
		JSONArray mine = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).getString("loginid").equals(loginId)) {
				mine.put(rows.getJSONObject(i));
			}
		}
		return mine;
	}

	static boolean remove(JSONArray rows, String key, String value, String loginId) throws Exception {
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.getString(key).equals(value) && row.getString("loginid").equals(loginId)) {
				rows.remove(i);
				return true;
			}
		}
		return false;
	}

	static String nextId(JSONArray rows, String key) throws Exception {
		long max = 0;
		for (int i = 0; i < rows.length(); i++) {
			max = Math.max(max, Long.parseLong(rows.getJSONObject(i).getString(key)));
		}
		return String.valueOf(max + 1);
	}

	/** The goods as the app gets them, with an absolute picture URL. */
	static JSONObject goods(Call call, JSONObject row) throws Exception {
		return new JSONObject(row.toString()).put("imgurl", call.url(row.getString("img")));
	}

	/** The order as the app gets it: with its goods' title, picture and price now. */
	static JSONObject order(PortalServer server, Call call, JSONObject row) throws Exception {
		JSONObject order = new JSONObject(row.toString());
		JSONObject goods = find(sale(server).getJSONArray("goods"), "id", row.getString("gid"));
		order.put("deleted", goods == null ? "1" : "0").put("payable", "1");
		if (goods != null) {
			String special = goods.optString("specialprice");
			order.put("title", goods.getString("title")).put("subtitle", goods.optString("subtitle"))
					.put("imgurl", call.url(goods.getString("img")))
					.put("price", special.length() > 0 ? special : goods.getString("price"))
					.put("delivery", goods.optString("delivery", "0")).put("onsale", goods.optString("onsale", "1"));
		}
		return order;
	}

	/** Cheapest (the offer price if any) or most sold first. */
	static class GoodsOrder implements Comparator<JSONObject> {

		final boolean byPrice;

		GoodsOrder(boolean byPrice) {
			this.byPrice = byPrice;
		}

		public int compare(JSONObject a, JSONObject b) {
			return byPrice ? Double.compare(price(a), price(b)) : Long.compare(b.optLong("sold"), a.optLong("sold"));
		}

		static double price(JSONObject row) {
			String special = row.optString("specialprice");
			return Double.parseDouble(special.length() > 0 ? special : row.optString("price"));
		}
	}
}
