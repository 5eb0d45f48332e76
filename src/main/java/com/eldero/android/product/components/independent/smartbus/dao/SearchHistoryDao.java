package com.eldero.android.product.components.independent.smartbus.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldero.android.product.components.independent.smartbus.model.entity.SearchHistoryItem;

import java.util.ArrayList;

/**
 * The bus searches saved on the device, by kind; what is inserted or updated here is a station search
 * (TYPE_STATION).
 */
public class SearchHistoryDao {
	public static final int TYPE_STATION = 2;

	private final SQLiteDatabase db;

	public SearchHistoryDao(Context context) {
		db = context.openOrCreateDatabase("smartbus.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " name TEXT, time TEXT, type INTEGER)");
	}

	/** The searches of that kind, the latest first. */
	public ArrayList<SearchHistoryItem> getHistory(int type) {
		ArrayList<SearchHistoryItem> items = new ArrayList<SearchHistoryItem>();
		Cursor cursor = db.rawQuery("SELECT name, time FROM search_history WHERE type = ? ORDER BY time DESC, _id DESC",
				new String[] { String.valueOf(type) });
		while (cursor.moveToNext()) {
			SearchHistoryItem item = new SearchHistoryItem();
			item.setName(cursor.getString(0));
			item.setTime(cursor.getString(1));
			items.add(item);
		}
		cursor.close();
		return items;
	}

	public void insertHistory(SearchHistoryItem item) {
		db.execSQL("INSERT INTO search_history (name, time, type) VALUES (?, ?, ?)",
				new Object[] { item.getName(), item.getTime(), TYPE_STATION });
	}

	/** Gives the station search of that name the item's time, as the latest search. */
	public void updateHistory(SearchHistoryItem item) {
		db.execSQL("DELETE FROM search_history WHERE name = ? AND type = ?", new Object[] { item.getName(), TYPE_STATION });
		insertHistory(item);
	}

	/** Deletes the searches of that kind, or all of them for null. */
	public void clearHistory(Integer type) {
		if (type == null) {
			db.execSQL("DELETE FROM search_history");
		} else {
			db.execSQL("DELETE FROM search_history WHERE type = ?", new Object[] { type });
		}
	}

	public void close() {
		db.close();
	}
}
