package com.eldero.android.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the portal's stand-in server (see PortalServer): the survey host's online surveys under
 * /Interface/WSDC/, from the data's "survey" section {"list": [{"id", "title", "starttime", "endtime",
 * "state" ("1" open, "2" closed), "questions": [{"id", "title", "type" ("radio" or "checkbox"),
 * "options": [{"id", "title", "votes"}]}]}]}. Submitted answers add to the votes in memory.
 */
final class SurveyEndpoints {

	static final String WSDC = "/Interface/WSDC/";

	/** The form page's script: hands the chosen option ids, comma-separated, to the app's bridge "method". */
	static final String SCRIPT = "function getinputvalues() {\n"
			+ "\tvar chosen = [];\n"
			+ "\tvar inputs = document.getElementsByTagName('input');\n"
			+ "\tfor (var i = 0; i < inputs.length; i++) {\n"
			+ "\t\tif (inputs[i].checked) chosen.push(inputs[i].value);\n"
			+ "\t}\n"
			+ "\tmethod.submitAnswers(chosen.join(','));\n"
			+ "}\n";

	private SurveyEndpoints() {
	}

	static void register(final PortalServer server) {
		// type 1: the first page; type 2: the page after the survey whose id is topid (ordertype 1) or time
		// (ordertype 2). "page" rows a page.
		server.on(WSDC + "OnlineSurveyList.jsp", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONArray surveys = surveys(server);
				int from = 0;
				if ("2".equals(call.param("type"))) {
					String after = "2".equals(call.param("ordertype")) ? call.param("time") : call.param("topid");
					while (from < surveys.length() && !surveys.getJSONObject(from).getString("id").equals(after)) {
						from++;
					}
					from++;
				}
				int size = Integer.parseInt(call.param("page"));
				JSONArray page = new JSONArray();
				for (int i = from; i < surveys.length() && i < from + size; i++) {
					JSONObject survey = surveys.getJSONObject(i);
					page.put(new JSONObject().put("id", survey.get("id")).put("title", survey.get("title"))
							.put("starttime", survey.get("starttime")).put("endtime", survey.get("endtime"))
							.put("state", survey.get("state")).put("startid", survey.get("id"))
							.put("searchkey", survey.get("id")));
				}
				call.json(new JSONObject().put("surveylist", page));
			}
		});
		// The survey's form as an HTML page: one radio or checkbox input per option, named by its question.
		server.on(WSDC + "OnlineSurveyDetail.jsp", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject survey = find(server, call.param("surveyid"));
				if (survey == null) {
					call.reply(404, "text/plain; charset=UTF-8", new byte[0]);
					return;
				}
				StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
						+ "<meta name=\"viewport\" content=\"width=device-width\"><script>" + SCRIPT
						+ "</script></head><body><h3>" + survey.getString("title") + "</h3>");
				JSONArray questions = survey.getJSONArray("questions");
				for (int i = 0; i < questions.length(); i++) {
					JSONObject question = questions.getJSONObject(i);
					html.append("<p>").append(i + 1).append("、").append(question.getString("title")).append("</p>");
					JSONArray options = question.getJSONArray("options");
					for (int j = 0; j < options.length(); j++) {
						JSONObject option = options.getJSONObject(j);
						html.append("<label><input type=\"").append(question.getString("type")).append("\" name=\"")
								.append(question.getString("id")).append("\" value=\"").append(option.getString("id"))
								.append("\">").append(option.getString("title")).append("</label><br>");
					}
				}
				call.bytes("text/html; charset=UTF-8", html.append("</body></html>").toString().getBytes("UTF-8"));
			}
		});
		// answers: the chosen option ids, comma-separated; refused when none is an option of the survey.
		server.on(WSDC + "OnlineSurveySubmit.jsp", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject survey = find(server, call.param("surveyid"));
				String answers = call.param("answers");
				int counted = 0;
				if (survey != null && answers != null) {
					for (String id : answers.split(",")) {
						JSONObject option = option(survey, id.trim());
						if (option != null) {
							option.put("votes", option.getInt("votes") + 1);
							counted++;
						}
					}
				}
				if (counted == 0) {
					call.json(new JSONObject().put("result", "fail").put("message", "请至少选择一项"));
				} else {
					call.json(new JSONObject().put("result", "success").put("message", "提交成功"));
				}
			}
		});
		// {"questions": [{"id", "title", "total" (the votes of all its options), "options": [{"id", "title", "count"}]}]}
		server.on(WSDC + "OnlineSurveyResult.jsp", new PortalServer.Endpoint() {
			public void handle(Call call) throws Exception {
				JSONObject survey = find(server, call.param("surveyid"));
				if (survey == null) {
					call.reply(404, "text/plain; charset=UTF-8", new byte[0]);
					return;
				}
				JSONArray questions = new JSONArray();
				JSONArray given = survey.getJSONArray("questions");
				for (int i = 0; i < given.length(); i++) {
					JSONObject question = given.getJSONObject(i);
					JSONArray options = new JSONArray();
					int total = 0;
					for (int j = 0; j < question.getJSONArray("options").length(); j++) {
						JSONObject option = question.getJSONArray("options").getJSONObject(j);
						total += option.getInt("votes");
						options.put(new JSONObject().put("id", option.get("id")).put("title", option.get("title"))
								.put("count", option.getInt("votes")));
					}
					questions.put(new JSONObject().put("id", question.get("id")).put("title", question.get("title"))
							.put("total", total).put("options", options));
				}
				call.json(new JSONObject().put("questions", questions));
			}
		});
	}

	static JSONArray surveys(PortalServer server) throws Exception {
		return server.data.getJSONObject("survey").getJSONArray("list");
	}

	static JSONObject find(PortalServer server, String id) throws Exception {
		JSONArray surveys = surveys(server);
		for (int i = 0; i < surveys.length(); i++) {
			if (surveys.getJSONObject(i).getString("id").equals(id)) {
				return surveys.getJSONObject(i);
			}
		}
		return null;
	}

	static JSONObject option(JSONObject survey, String id) throws Exception {
		JSONArray questions = survey.getJSONArray("questions");
		for (int i = 0; i < questions.length(); i++) {
			JSONArray options = questions.getJSONObject(i).getJSONArray("options");
			for (int j = 0; j < options.length(); j++) {
				if (options.getJSONObject(j).getString("id").equals(id)) {
					return options.getJSONObject(j);
				}
			}
		}
		return null;
	}
}
