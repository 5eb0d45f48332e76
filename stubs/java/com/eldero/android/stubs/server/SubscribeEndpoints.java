package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the portal's stand-in server (see PortalServer): the subscription endpoints, from the data's
 * "subscribe" section {"classes": [{"classid", "classname"}], "channels": [{"resourceid", "resourcename",
 * "classid", "cateimg": "/jmportal/img/rrggbb.png", "topid"}], "mine": {loginid: [resourceid, ...]}}.
 * mybookcates.do changes "mine" in memory.
 */
final class SubscribeEndpoints {

	private SubscribeEndpoints() {
	}

	static void register(final PortalServer server) {
		// The classes of channels.
		server.on(PortalServer.INTERFACES + "bookcatesdimension.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				call.json(new JSONObject().put("classlist", section(server).getJSONArray("classes")));
			}
		});
		// Every channel, marked subscribed for the login id given as flag.
		server.on(PortalServer.INTERFACES + "bookcateslist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray mine = mine(server, call.param("flag"));
				JSONArray channels = section(server).getJSONArray("channels");
				JSONArray list = new JSONArray();
				for (int i = 0; i < channels.length(); i++) {
					list.put(channel(call, channels.getJSONObject(i), mine));
				}
				call.json(new JSONObject().put("infolist", list));
			}
		});
		// The channels the login id has subscribed, in the order subscribed.
		server.on(PortalServer.INTERFACES + "mybookcateslist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray mine = mine(server, call.param("loginid"));
				JSONArray list = new JSONArray();
				for (int i = 0; i < mine.length(); i++) {
					JSONObject channel = find(server, mine.getString(i));
					if (channel != null) {
						list.put(channel(call, channel, mine));
					}
				}
				call.json(new JSONObject().put("infolist", list));
			}
		});
		// type 1 subscribes the login id to the channel resourceid, type 2 cancels it.
		server.on(PortalServer.INTERFACES + "mybookcates.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				String loginId = call.param("loginid");
				String resourceId = call.param("resourceid");
				String type = call.param("type");
				if (loginId == null || loginId.length() == 0 || find(server, resourceId) == null
						|| !("1".equals(type) || "2".equals(type))) {
					call.json(new JSONObject().put("result", "false"));
					return;
				}
				JSONArray mine = mine(server, loginId);
				JSONArray kept = new JSONArray();
				for (int i = 0; i < mine.length(); i++) {
					if (!mine.getString(i).equals(resourceId)) {
						kept.put(mine.getString(i));
					}
				}
				if ("1".equals(type)) {
					kept.put(resourceId);
				}
				section(server).getJSONObject("mine").put(loginId, kept);
				call.json(new JSONObject().put("result", "true"));
			}
		});
	}

	private static JSONObject section(PortalServer server) throws Exception {
		return server.data.getJSONObject("subscribe");
	}

	private static JSONArray mine(PortalServer server, String loginId) throws Exception {
		JSONArray mine = loginId == null ? null : section(server).getJSONObject("mine").optJSONArray(loginId);
		return mine == null ? new JSONArray() : mine;
	}

	private static JSONObject find(PortalServer server, String resourceId) throws Exception {
		JSONArray channels = section(server).getJSONArray("channels");
		for (int i = 0; i < channels.length(); i++) {
			if (channels.getJSONObject(i).getString("resourceid").equals(resourceId)) {
				return channels.getJSONObject(i);
			}
		}
		return null;
	}

	/** The channel as answered: its picture as an absolute URL and "subscribed" 1 or 0. */
	private static JSONObject channel(Call call, JSONObject given, JSONArray mine) throws Exception {
		JSONObject channel = new JSONObject(given.toString());
		channel.put("cateimg", call.url(channel.getString("cateimg")));
		int subscribed = 0;
		for (int i = 0; i < mine.length(); i++) {
			if (mine.getString(i).equals(channel.getString("resourceid"))) {
				subscribed = 1;
			}
		}
		return channel.put("subscribed", subscribed);
	}
}
