/*
 * Turns the survey host's JSON replies into model objects: list pages into SurveyItems, results
 * into SurveyQuestions with their SurveyOptions, and a submit reply into a Bundle. Every field is
 * read with a throwing getter, so a single row lacking a key fails the whole reply with
 * JSONException rather than yielding a partial list.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.model;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the survey host's replies: a list page {"surveylist": [{"id", "title", "starttime", "endtime",
 * "state", "startid", "searchkey"}]}, results {"questions": [{"title", "total", "options": [{"title",
 * "count"}]}]} and a submit's answer {"result", "message"}.
 */
class SurveyParser {

	/**
	 * Rows keep the reply's order; an empty "surveylist" array gives an empty list, while a
	 * missing one throws.
	 */
	static ArrayList<SurveyItem> parseList(String json) throws JSONException {
		JSONArray rows = new JSONObject(json).getJSONArray("surveylist");
		ArrayList<SurveyItem> list = new ArrayList<SurveyItem>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			SurveyItem item = new SurveyItem();
			item.setId(row.getString("id"));
			item.setTitle(row.getString("title"));
			item.setStartTime(row.getString("starttime"));
			item.setEndTime(row.getString("endtime"));
			item.setState(row.getString("state"));
			item.setStartId(row.getString("startid"));
			item.setSearchKey(row.getString("searchkey"));
			list.add(item);
		}
		return list;
	}

	static ArrayList<SurveyQuestion> parseResult(String json) throws JSONException {
		JSONArray rows = new JSONObject(json).getJSONArray("questions");
		ArrayList<SurveyQuestion> questions = new ArrayList<SurveyQuestion>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			JSONArray given = row.getJSONArray("options");
			ArrayList<SurveyOption> options = new ArrayList<SurveyOption>();
			for (int j = 0; j < given.length(); j++) {
				JSONObject option = given.getJSONObject(j);
				options.add(new SurveyOption(option.getString("title"), option.getInt("count")));
			}
			// The question's total is taken from the reply as given, not summed from its options'
			// counts.
			questions.add(new SurveyQuestion(row.getString("title"), row.getInt("total"), options));
		}
		return questions;
	}

	/**
	 * Both keys are required: a reply that has "result" but no "message" throws.
	 */
	static Bundle parseSubmit(String json) throws JSONException {
		JSONObject reply = new JSONObject(json);
		Bundle bundle = new Bundle();
		bundle.putString("result", reply.getString("result"));
		bundle.putString("message", reply.getString("message"));
		return bundle;
	}
}
