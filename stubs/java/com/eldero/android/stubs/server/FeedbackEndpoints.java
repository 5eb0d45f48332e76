package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the portal's stand-in server (see PortalServer): feedback/uploadfeed.do and feedback/list.do,
 * from the data's "feedback" section {"list": [{"iid", "siteid", "content", "contact", "createtime" (ms),
 * "loginname"}]}. A posted feedback joins the list in memory.
 */
final class FeedbackEndpoints {

	private FeedbackEndpoints() {
	}

	static void register(final PortalServer server) {
		// Keeps a non-empty content; answers result "true" or "false" with an errormsg.
		server.on(PortalServer.INTERFACES + "feedback/uploadfeed.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				String content = call.param("content");
				if (content == null || content.trim().length() == 0) {
					call.json(new JSONObject().put("result", "false").put("errormsg", "请填写反馈内容"));
					return;
				}
				JSONArray list = server.data.getJSONObject("feedback").getJSONArray("list");
				list.put(new JSONObject().put("iid", String.valueOf(list.length() + 1))
						.put("siteid", call.param("siteid")).put("content", content)
						.put("contact", call.param("contact")).put("loginname", call.param("loginname"))
						.put("createtime", String.valueOf(System.currentTimeMillis())));
				call.json(new JSONObject().put("result", "true").put("errormsg", "提交成功"));
			}
		});
		// Every feedback, the newest first.
		server.on(PortalServer.INTERFACES + "feedback/list.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray list = server.data.getJSONObject("feedback").getJSONArray("list");
				JSONArray newest = new JSONArray();
				for (int i = list.length() - 1; i >= 0; i--) {
					newest.put(list.get(i));
				}
				call.json(new JSONObject().put("infolist", newest));
			}
		});
	}
}
