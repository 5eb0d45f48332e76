/*
 * Turns a cardinfolist.do reply into CardItem objects, one per element of cardlist, in the same
 * order.
 */
package com.eldero.android.product.components.base.cardInfoList.model;

import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads a card reply: {"cardlist": [{"type", "tag": {"tagname", "time", "showtype"}, "infolist": [article]}]};
 * a card's info is the first of its articles.
 */
public class CardParser {

	public static ArrayList<CardItem> parse(String json) throws JSONException {
		JSONArray cards = new JSONObject(json).getJSONArray("cardlist");
		ArrayList<CardItem> items = new ArrayList<CardItem>();
		for (int i = 0; i < cards.length(); i++) {
			JSONObject card = cards.getJSONObject(i);
			// tag, tagname, time, showtype, infolist and type are all required. A missing one
			// throws JSONException, which CardListCallback treats as a failed load.
			JSONObject tagJson = card.getJSONObject("tag");
			CardTag tag = new CardTag();
			tag.setTagname(tagJson.getString("tagname"));
			tag.setTime(tagJson.getString("time"));
			tag.setShowtype(tagJson.getInt("showtype"));
			JSONArray rows = card.getJSONArray("infolist");
			ArrayList<InfoListEntity> infoList = new ArrayList<InfoListEntity>();
			for (int j = 0; j < rows.length(); j++) {
				infoList.add(InfoListParser.parseEntity(rows.getJSONObject(j)));
			}
			CardItem item = new CardItem();
			item.setType(card.getInt("type"));
			item.setTag(tag);
			item.setInfoList(infoList);
			// A card needs at least one article, because its info is the article at index 0. With
			// two articles, info is the first and infoList holds both.
			item.setInfo(infoList.get(0));
			items.add(item);
		}
		return items;
	}
}
