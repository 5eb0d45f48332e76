package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the portal's stand-in server (see PortalServer): splash.do, from the data's "splash" section
 * {"flag": version, "pics": [{"pic": "/jmportal/img/rrggbb.png", "text": ..., "link": ...}]}.
 */
final class SplashEndpoints {

	private SplashEndpoints() {
	}

	static void register(final PortalServer server) {
		// flag: the version the app saved last; when it is current the answer is "{}", else the list.
		server.on(PortalServer.INTERFACES + "splash.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject splash = server.data.getJSONObject("splash");
				if (splash.getString("flag").equals(call.param("flag"))) {
					call.json("{}");
					return;
				}
				JSONArray pics = new JSONArray();
				JSONArray given = splash.getJSONArray("pics");
				for (int i = 0; i < given.length(); i++) {
					JSONObject pic = new JSONObject(given.getJSONObject(i).toString());
					pic.put("pic", call.url(pic.getString("pic")));
					pics.put(pic);
				}
				call.json(new JSONObject().put("flag", splash.getString("flag")).put("pics", pics));
			}
		});
	}
}
