/*
 * Turns the JSON text of a list reply into entries by reading the "infolist" array in order. A
 * missing field or a wrong shape raises JSONException, which InfoListCallback treats as a failed
 * load.
 */
package com.eldero.android.product.components.base.infoList.model;

import com.eldero.android.product.components.ComponentFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the articles of a list reply: {"infolist": [{"id", "resourceid", "infotitle", "imageurl", "source",
 * "time"}]}. Each entry opens as an article.
 */
public class InfoListParser {

	public static ArrayList<InfoListEntity> parseList(String json) throws JSONException {
		JSONArray rows = new JSONObject(json).getJSONArray("infolist");
		ArrayList<InfoListEntity> list = new ArrayList<InfoListEntity>();
		for (int i = 0; i < rows.length(); i++) {
			list.add(parseEntity(rows.getJSONObject(i)));
		}
		return list;
	}

	public static InfoListEntity parseEntity(JSONObject row) throws JSONException {
		InfoListEntity entity = new InfoListEntity();
		// The type is fixed rather than read from the row, so every parsed entry opens as an
		// article.
		entity.setType(ComponentFactory.TYPE_ARTICLE);
		entity.setId(row.getString("id"));
		entity.setResourceId(row.getString("resourceid"));
		entity.setInfotitle(row.getString("infotitle"));
		entity.setImageurl(row.getString("imageurl"));
		entity.setSource(row.getString("source"));
		// Time stays a string here; the list adapter parses it as a long when it draws the row.
		entity.setTime(row.getString("time"));
		return entity;
	}
}
