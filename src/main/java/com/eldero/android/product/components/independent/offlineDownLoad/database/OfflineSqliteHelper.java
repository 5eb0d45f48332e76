/*
 * Abstract SQLiteOpenHelper that subclasses complete with their schema (onCreate and onUpgrade)
 * and that the DAOs call for rows. Writes go through getWritableDatabase and reads through
 * getReadableDatabase; SQLiteOpenHelper opens the database on first use and caches it, so each
 * call here fetches the same connection again. The caller owns every returned Cursor and must
 * close it.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database and runs the DAOs' statements on it.
 */
public abstract class OfflineSqliteHelper extends SQLiteOpenHelper {

	public OfflineSqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/** The new row's id, -1 when nothing was inserted. */
	public long insert(String table, String nullColumnHack, ContentValues values) {
		return getWritableDatabase().insert(table, nullColumnHack, values);
	}

	/** The number of rows changed. */
	public long update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		return getWritableDatabase().update(table, values, whereClause, whereArgs);
	}

	/**
	 * Same as the overload below, with no row limit.
	 */
	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy, String limit) {
		return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy,
				limit);
	}

	/**
	 * Runs caller-written SQL; selectionArgs bind to the ? placeholders in order.
	 */
	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return getReadableDatabase().rawQuery(sql, selectionArgs);
	}
}
