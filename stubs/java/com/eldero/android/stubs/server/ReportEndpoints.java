package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the portal's stand-in server (see PortalServer): the citizens' reports (broke/list.do, mylist.do,
 * group.do, detail.do, brokeadd.do) and the comments (commentlist.do, commentadd.do), from the data's
 * "report" section {"classes": [{"classid", "classname"}], "reports": [{"id" (a number, ascending), "classid",
 * "loginid" (an account of "user", or "" for a guest), "title", "content" (HTML), "imageurl", "audiourl",
 * "videourl", "time", "isreply", "replytime", "replycontent"}], "comments": [{"titleid", "resourceid",
 * "context", "infotime" (ms), "lgname"}]}. Sent reports and comments join the lists in memory; both are
 * answered the newest first, with the account's name and picture.
 */
final class ReportEndpoints {

	private ReportEndpoints() {
	}

	static void register(final PortalServer server) {
		// A page of "pagesize" reports with ids below "maxid" (0: from the newest); each row's "pageindex" is
		// its id, which the app sends as the next page's maxid.
		server.on(PortalServer.INTERFACES + "broke/list.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				call.json(new JSONObject().put("list", page(server, call, "classid", call.param("classid"))));
			}
		});
		server.on(PortalServer.INTERFACES + "broke/mylist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				call.json(new JSONObject().put("list", page(server, call, "loginid", call.param("loginid"))));
			}
		});
		server.on(PortalServer.INTERFACES + "broke/group.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				call.json(new JSONObject().put("list", section(server).getJSONArray("classes")));
			}
		});
		server.on(PortalServer.INTERFACES + "broke/detail.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray reports = section(server).getJSONArray("reports");
				JSONObject answer = new JSONObject();
				for (int i = 0; i < reports.length(); i++) {
					if (reports.getJSONObject(i).getString("id").equals(call.param("infoid"))) {
						answer.put("info", row(server, call, reports.getJSONObject(i)));
					}
				}
				call.json(answer);
			}
		});
		// Takes a non-empty "content" from "loginid" in sort "classid" ("" for none).
		server.on(PortalServer.INTERFACES + "broke/brokeadd.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				String content = call.param("content");
				if (content == null || content.trim().length() == 0) {
					call.json(new JSONObject().put("result", "false").put("message", "请填写提问内容"));
					return;
				}
				JSONArray reports = section(server).getJSONArray("reports");
				int id = reports.length() == 0 ? 1
						: Integer.parseInt(reports.getJSONObject(reports.length() - 1).getString("id")) + 1;
				reports.put(new JSONObject().put("id", String.valueOf(id)).put("classid", text(call, "classid"))
						.put("loginid", text(call, "loginid")).put("title", content)
						.put("content", "<p>" + escape(content) + "</p>").put("imageurl", "").put("audiourl", "")
						.put("videourl", "").put("isreply", "false").put("replytime", "").put("replycontent", "")
						.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
				call.json(new JSONObject().put("result", "true"));
			}
		});
		// Page "type" (from 0) of "page" comments on titleid and resourceid.
		server.on(PortalServer.INTERFACES + "commentlist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray comments = section(server).getJSONArray("comments");
				int size = Integer.parseInt(call.param("page"));
				int skip = Integer.parseInt(call.param("type")) * size;
				JSONArray list = new JSONArray();
				for (int i = comments.length() - 1; i >= 0 && list.length() < size; i--) {
					JSONObject comment = comments.getJSONObject(i);
					if (!comment.getString("titleid").equals(call.param("titleid"))
							|| !comment.getString("resourceid").equals(call.param("resourceid"))) {
						continue;
					}
					if (skip > 0) {
						skip--;
						continue;
					}
					JSONObject account = UserEndpoints.find(server, comment.getString("lgname"));
					list.put(new JSONObject(comment.toString()).put("commentid", String.valueOf(i + 1))
							.put("name", account == null ? "" : account.getString("name"))
							.put("nameimage", account == null ? "" : url(call, account.getString("headurl"))));
				}
				call.json(new JSONObject().put("infolist", list));
			}
		});
		server.on(PortalServer.INTERFACES + "commentadd.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				String context = call.param("context");
				if (context == null || context.trim().length() == 0) {
					call.json(new JSONObject().put("result", "false").put("message", "请输入评论内容"));
					return;
				}
				section(server).getJSONArray("comments").put(new JSONObject().put("titleid", text(call, "titleid"))
						.put("resourceid", text(call, "resourceid")).put("context", context)
						.put("lgname", text(call, "lgname")).put("infotime", String.valueOf(System.currentTimeMillis())));
				call.json(new JSONObject().put("result", "true").put("autoaudit", "true"));
			}
		});
	}

	static JSONObject section(PortalServer server) throws Exception {
		return server.data.getJSONObject("report");
	}

	/** The newest reports whose field equals value ("" matches all), below the page's maxid. */
	static JSONArray page(PortalServer server, Call call, String field, String value) throws Exception {
		JSONArray reports = section(server).getJSONArray("reports");
		int size = Integer.parseInt(call.param("pagesize"));
		int maxId = Integer.parseInt(call.param("maxid"));
		JSONArray list = new JSONArray();
		for (int i = reports.length() - 1; i >= 0 && list.length() < size; i--) {
			JSONObject report = reports.getJSONObject(i);
			int id = Integer.parseInt(report.getString("id"));
			if ((maxId <= 0 || id < maxId) && (value == null || value.length() == 0
					|| value.equals(report.getString(field)))) {
				list.put(row(server, call, report));
			}
		}
		return list;
	}

	/** The report as answered: with its sort's name, the account's name and picture and absolute media URLs. */
	static JSONObject row(PortalServer server, Call call, JSONObject report) throws Exception {
		JSONObject row = new JSONObject(report.toString()).put("pageindex", report.getString("id"));
		JSONArray classes = section(server).getJSONArray("classes");
		for (int i = 0; i < classes.length(); i++) {
			if (classes.getJSONObject(i).getString("classid").equals(report.getString("classid"))) {
				row.put("classname", classes.getJSONObject(i).getString("classname"));
			}
		}
		JSONObject account = UserEndpoints.find(server, report.getString("loginid"));
		row.put("name", account == null ? "" : account.getString("name"));
		row.put("headurl", account == null ? "" : url(call, account.getString("headurl")));
		for (String name : new String[] {"imageurl", "audiourl", "videourl"}) {
			row.put(name, url(call, report.getString(name)));
		}
		return row;
	}

	/** A path on this server ("/...") made absolute; other text as it is. */
	static String url(Call call, String path) {
		return path.startsWith("/") ? call.url(path) : path;
	}

	static String text(Call call, String name) throws Exception {
		return call.param(name) == null ? "" : call.param(name);
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
