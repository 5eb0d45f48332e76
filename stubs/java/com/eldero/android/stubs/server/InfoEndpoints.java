package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the portal's stand-in server (see PortalServer): the news endpoints, from the data's "news" section
 * {"articles": [{"id", "resourceid" (its channel), "infotitle", "imageurl": "/jmportal/img/rrggbb.png" (or
 * several, comma-separated), "source", "time" (ms), "content" (html)}], "cards": {resourceid: [{"type",
 * "tag": {"tagname", "time", "showtype"}, "info": [article id, ...]}]}, "push": [article id, ...]}.
 * Lists answer {"infolist": [article without content]}, in the data's order, PAGE_SIZE a page unless the
 * request names its size.
 */
final class InfoEndpoints {

	/** The app's page size (AppConfig.pageSize). */
	static final int PAGE_SIZE = 15;

	private InfoEndpoints() {
	}

	static void register(final PortalServer server) {
		// A channel's articles: resourceid, page (from 1).
		server.on(PortalServer.INTERFACES + "infolist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray articles = articles(server);
				JSONArray found = new JSONArray();
				for (int i = 0; i < articles.length(); i++) {
					if (articles.getJSONObject(i).getString("resourceid").equals(call.param("resourceid"))) {
						found.put(articles.getJSONObject(i));
					}
				}
				call.json(list(call, found, number(call.param("page"), 1), PAGE_SIZE));
			}
		});
		// Articles whose titles hold the keyword, in the channel resourceid when one is given: page, num.
		server.on(PortalServer.INTERFACES + "searchinfolist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				String keyword = call.param("keyword");
				String resourceId = call.param("resourceid");
				JSONArray articles = articles(server);
				JSONArray found = new JSONArray();
				for (int i = 0; keyword != null && keyword.length() > 0 && i < articles.length(); i++) {
					JSONObject article = articles.getJSONObject(i);
					if (article.getString("infotitle").contains(keyword) && (resourceId == null
							|| resourceId.length() == 0 || resourceId.equals(article.getString("resourceid")))) {
						found.put(article);
					}
				}
				call.json(list(call, found, number(call.param("page"), 1), number(call.param("num"), PAGE_SIZE)));
			}
		});
		// The pushed messages: the page number comes as type, the page size as page (as UrlBuilder sends them).
		server.on(PortalServer.INTERFACES + "pushinfolist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray ids = server.data.getJSONObject("news").getJSONArray("push");
				JSONArray found = new JSONArray();
				for (int i = 0; i < ids.length(); i++) {
					found.put(article(server, ids.getString(i)));
				}
				call.json(list(call, found, number(call.param("type"), 1), number(call.param("page"), PAGE_SIZE)));
			}
		});
		// A card channel's cards (resourceid), each with its articles; not paged.
		server.on(PortalServer.INTERFACES + "cardinfolist.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray cards = server.data.getJSONObject("news").getJSONObject("cards")
						.optJSONArray(call.param("resourceid"));
				JSONArray list = new JSONArray();
				for (int i = 0; cards != null && i < cards.length(); i++) {
					JSONObject card = cards.getJSONObject(i);
					JSONArray ids = card.getJSONArray("info");
					JSONArray rows = new JSONArray();
					for (int j = 0; j < ids.length(); j++) {
						rows.put(row(call, article(server, ids.getString(j)), false));
					}
					list.put(new JSONObject().put("type", card.getInt("type")).put("tag", card.getJSONObject("tag"))
							.put("infolist", rows));
				}
				call.json(new JSONObject().put("cardlist", list));
			}
		});
		// One article with its content: titleid.
		server.on(PortalServer.INTERFACES + "infocontent.do", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject article = article(server, call.param("titleid"));
				if (article == null) {
					call.reply(404, "text/plain; charset=UTF-8", new byte[0]);
				} else {
					call.json(row(call, article, true));
				}
			}
		});
	}

	static JSONArray articles(PortalServer server) throws Exception {
		return server.data.getJSONObject("news").getJSONArray("articles");
	}

	static JSONObject article(PortalServer server, String id) throws Exception {
		JSONArray articles = articles(server);
		for (int i = 0; i < articles.length(); i++) {
			if (articles.getJSONObject(i).getString("id").equals(id)) {
				return articles.getJSONObject(i);
			}
		}
		return null;
	}

	/** Page page (from 1) of size rows. */
	static JSONObject list(Call call, JSONArray found, int page, int size) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * size; i >= 0 && i < found.length() && i < page * size; i++) {
			rows.put(row(call, found.getJSONObject(i), false));
		}
		return new JSONObject().put("infolist", rows);
	}

	/** The article as answered: absolute image URLs, the content only when asked for. */
	static JSONObject row(Call call, JSONObject article, boolean content) throws Exception {
		JSONObject row = new JSONObject(article.toString());
		if (!content) {
			row.remove("content");
		}
		StringBuilder urls = new StringBuilder();
		for (String path : article.getString("imageurl").split(",")) {
			if (path.length() > 0) {
				urls.append(urls.length() > 0 ? "," : "").append(call.url(path));
			}
		}
		row.put("imageurl", urls.toString());
		return row;
	}

	static int number(String text, int otherwise) {
		return text == null || text.length() == 0 ? otherwise : Integer.parseInt(text);
	}
}
