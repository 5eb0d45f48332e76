/*
 * Keeps DownloadEntity records in three tables of the shared database. insertDownload adds to
 * offlinedownload, with at most one row per res_id. saveAllList and saveSelectList replace
 * offlinealllist and offlineselectlist as a whole. Every entity maps to the same six res_*
 * columns, and every read returns rows in tid order, which is the order they were written. Reads
 * from offlinealllist and offlineselectlist also give each entity a fixed status text. clearAll
 * empties the article table and two of the lists in one transaction.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;

import java.util.ArrayList;

public class OfflineListDao {
	/**
	 * The field is static, so each constructor call reassigns it. getInstance returns the one
	 * shared helper, so all instances use the same object.
	 */
	private static OfflineDownloadDbHelper dbHelper;

	public OfflineListDao(Context context) {
		dbHelper = OfflineDownloadDbHelper.getInstance(context);
	}

    /**
     * 返回该resId 是否存在
     * @param resId
     * @return true -- 存在  false --不存在
     */
    public boolean existsResId(String resId) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = dbHelper.query("offlinedownload",
                new String[] { "res_id" }, "res_id = ?", new String[] { resId },
                "", "", "");
            // Only the first row is checked. The cursor is closed in finally even if moveToNext
            // throws.
            if (cursor.moveToNext()) {
                result = true;
            } else {
                result = false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

	/**
	 * Writes the entity to offlinedownload only when its res_id is not there yet, so saving one
	 * resource again keeps a single row. Returns true when the insert was issued, and false for a
	 * repeated id or when anything throws.
	 */
	public boolean insertDownload(DownloadEntity entiiy) {
		boolean boo = false;
		try {
			ContentValues values = new ContentValues();
            values.put("res_id", entiiy.getResId());
            values.put("res_name", entiiy.getResName());
			values.put("res_pic", entiiy.getResPic());
			values.put("res_type", entiiy.getResType());
            values.put("res_time", entiiy.getResTime());
            values.put("res_onlytitle", entiiy.getOnlyTitle());
            // The id is turned into text with String.valueOf because existsResId binds it as a
            // string argument.
            if (!existsResId(String.valueOf(entiiy.getResId()))) {
                dbHelper.insert("offlinedownload", null, values);
                boo = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boo;
    }
    /**
     * 下载选择框 保存全部列表
     *
     * @param list 下载实体列表
     */
    public void saveAllList(ArrayList list) {
        // The old rows are cleared only when the input is non-empty, so passing an empty list
        // keeps the previous list instead of emptying the table.
        if (list.size() > 0) {
            clearAllList();
        }
        // One ContentValues is reused for every row. Each pass sets all six keys again, so no
        // value from one entity is carried into the next insert.
        ContentValues values = new ContentValues();
        for (int t = 0; t < list.size(); t++) {
            try {
                values.put("res_id",
                    ((DownloadEntity) list.get(t)).getResId());
                values.put("res_name",
                    ((DownloadEntity) list.get(t)).getResName());
                values.put("res_pic",
                    ((DownloadEntity) list.get(t)).getResPic());
                values.put("res_type",
                    ((DownloadEntity) list.get(t)).getResType());
                values.put("res_time",
                    ((DownloadEntity) list.get(t)).getResTime());
                values.put("res_onlytitle",
                    ((DownloadEntity) list.get(t)).getOnlyTitle());
                dbHelper.insert("offlinealllist", null, values);
            } catch (Exception e) {
                // An element that is not a DownloadEntity fails at the cast before its insert; the
                // trace is printed and the loop goes on to the next element.
                e.printStackTrace();
            }
        }
    }

    /**
     * 下载选择框 保存选中列表
     *
     * @param list 下载实体列表
     */
    public void saveSelectList(ArrayList list) {
        // Unlike saveAllList, this clears the table every time, so an empty list leaves
        // offlineselectlist empty.
        clearSelectList();
        ContentValues values = new ContentValues();
        for (int t = 0; t < list.size(); t++) {
            try {
                values.put("res_id",
                    ((DownloadEntity) list.get(t)).getResId());
                values.put("res_name",
                    ((DownloadEntity) list.get(t)).getResName());
                values.put("res_pic",
                    ((DownloadEntity) list.get(t)).getResPic());
                values.put("res_type",
                    ((DownloadEntity) list.get(t)).getResType());
                values.put("res_time",
                    ((DownloadEntity) list.get(t)).getResTime());
                values.put("res_onlytitle",
                    ((DownloadEntity) list.get(t)).getOnlyTitle());
                dbHelper.insert("offlineselectlist", null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 下载选择框 清空 全部列表
     */
    public void clearAllList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            // The delete is committed only if setTransactionSuccessful is reached. If delete
            // throws, endTransaction rolls it back and the old rows stay.
            db.beginTransaction();
            db.delete("offlinealllist", null, null);
            db.setTransactionSuccessful(); // commit
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction is called only while a transaction is open, so it is skipped if
            // beginTransaction itself failed.
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
    }
    /**
     * 下载选择框 清空 选中列表
     */
    public void clearSelectList() {
        // Uses the same commit-or-roll-back pattern as clearAllList, here for offlineselectlist.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            db.beginTransaction();
            db.delete("offlineselectlist", null, null);
            db.setTransactionSuccessful(); // commit
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
    }
    /**
     * 根据resId查询下载列表记录
     *
     * @param resId
     * @return 查询的下载列表记录。
     */
    public ArrayList queryByResId(String resId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList list = new ArrayList();
        // A null or empty id returns an empty list without running a query.
        if (resId == null || "".equals(resId)) {
            return list;
        }
        Cursor cursor = null;
        try {
            // A null projection returns every column, so the fields below are found by name with
            // getColumnIndex instead of by position. "tid asc" gives insertion order.
            cursor = db.query("offlinedownload", null, "res_id = ?",
                new String[] { resId }, null, null, "tid asc");
            while (cursor.moveToNext()) {
                DownloadEntity entiiy = new DownloadEntity();
                entiiy.setResId(cursor.getString(cursor
                    .getColumnIndex("res_id")));
                entiiy.setResName(cursor.getString(cursor
                    .getColumnIndex("res_name")));
                entiiy.setResPic(cursor.getString(cursor
                    .getColumnIndex("res_pic")));
                // res_type is copied only when it is neither null nor empty; otherwise the entity
                // keeps the type it was created with.
                if(cursor.getString(cursor
                    .getColumnIndex("res_type"))!=null&&!cursor.getString(cursor
                    .getColumnIndex("res_type")).equals("")){
                    entiiy.setResType(cursor.getString(cursor
                        .getColumnIndex("res_type")));
                }
                entiiy.setOnlyTitle(cursor.getString(cursor
                    .getColumnIndex("res_onlytitle")));
                entiiy.setResTime(cursor.getString(cursor
                    .getColumnIndex("res_time")));
                list.add(entiiy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

	/**
	 * 查询全部下载列表
	 */
	public ArrayList queryAllList() {
		ArrayList list = new ArrayList();
		Cursor cursor = null;
		try {
            cursor = dbHelper.query("offlinealllist", null, null, null, null, null,
                "tid asc");
			while (cursor.moveToNext()) {
                DownloadEntity entiiy = new DownloadEntity();
                entiiy.setResId(cursor.getString(cursor
                    .getColumnIndex("res_id")));
                entiiy.setResName(cursor.getString(cursor
                    .getColumnIndex("res_name")));
                entiiy.setResPic(cursor.getString(cursor
                    .getColumnIndex("res_pic")));
                if(cursor.getString(cursor
                    .getColumnIndex("res_type"))!=null&&!cursor.getString(cursor
                    .getColumnIndex("res_type")).equals("")){
                    entiiy.setResType(cursor.getString(cursor
                        .getColumnIndex("res_type")));
                }
				entiiy.setOnlyTitle(cursor.getString(cursor
						.getColumnIndex("res_onlytitle")));
				entiiy.setResTime(cursor.getString(cursor
						.getColumnIndex("res_time")));
				// Every entity from this table gets the same fixed status text, because the table
				// has no status column to read.
				entiiy.setStatus("准备下载");

				list.add(entiiy);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

    /**
     * 查询选中下载列表
     */
    public ArrayList querySelectList() {
        // Builds entities exactly as queryAllList does, but reads from offlineselectlist.
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = dbHelper.query("offlineselectlist", null, null, null, null, null,
                "tid asc");
            while (cursor.moveToNext()) {
                DownloadEntity entiiy = new DownloadEntity();
                entiiy.setResId(cursor.getString(cursor
                    .getColumnIndex("res_id")));
                entiiy.setResName(cursor.getString(cursor
                    .getColumnIndex("res_name")));
                entiiy.setResPic(cursor.getString(cursor
                    .getColumnIndex("res_pic")));
                if(cursor.getString(cursor
                    .getColumnIndex("res_type"))!=null&&!cursor.getString(cursor
                    .getColumnIndex("res_type")).equals("")){
                    entiiy.setResType(cursor.getString(cursor
                        .getColumnIndex("res_type")));
                }
                entiiy.setOnlyTitle(cursor.getString(cursor
                    .getColumnIndex("res_onlytitle")));
                entiiy.setResTime(cursor.getString(cursor
                    .getColumnIndex("res_time")));
                entiiy.setStatus("准备下载");

                list.add(entiiy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }


	/**
	 * 清空离线资料页所有本地保存
	 */
	public void clearAll() {
		// The three deletes share one transaction, so either all three tables are emptied or, if
		// one delete throws, none is. offlinealllist is not part of this and keeps its rows.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try {
			db.beginTransaction(); // 开始事务
			db.delete("offinfo", null, null);
			db.delete("offlinedownload", null, null);
			db.delete("offlineselectlist", null, null);
			db.setTransactionSuccessful(); // commit
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db.inTransaction()) {
				db.endTransaction();// 结束事务
			}
		}
	}
}
