package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the portal's stand-in server (see PortalServer): chancates.do, the home menu, from the data's
 * "menu" section [{"id", "name", "firstpic": "/jmportal/img/rrggbb.png", "type", "resourceid"}], answered as
 * {"list": [...]} with absolute picture URLs.
 */
final class IndexEndpoints {

	private IndexEndpoints() {
	}

	static void register(final PortalServer server) {
		server.on(PortalServer.INTERFACES + "chancates.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray given = server.data.getJSONArray("menu");
				JSONArray list = new JSONArray();
				for (int i = 0; i < given.length(); i++) {
					JSONObject row = new JSONObject(given.getJSONObject(i).toString());
					row.put("firstpic", call.url(row.getString("firstpic")));
					list.put(row);
				}
				call.json(new JSONObject().put("list", list));
			}
		});
	}
}
