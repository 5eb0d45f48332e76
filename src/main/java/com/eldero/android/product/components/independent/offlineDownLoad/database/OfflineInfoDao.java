/*
 * Stores saved offline articles in the OFFINFO table and reads them back, through the shared
 * OfflineDownloadDbHelper. OfflineInfo entities are turned into ContentValues for insert and
 * update, and queryPage rebuilds them column by column, one page at a time, for a comma-separated
 * set of resource ids. The isread column holds a text flag: insert writes "false", setReadFlag
 * writes "true", and update leaves it alone, so refreshing an article keeps its read state. Table
 * and column names are lower case here and upper case in the schema; SQLite matches identifiers
 * regardless of case.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.OfflineInfo;

import java.util.ArrayList;

public class OfflineInfoDao {

	private OfflineDownloadDbHelper dbHelper;
	/**
	 * Kept so that markRead can build a second DAO on the same helper.
	 */
	private Context context;

	public OfflineInfoDao(Context context) {
		this.context = context;
		dbHelper = OfflineDownloadDbHelper.getInstance(this.context);
	}
	/**
	 * 保存记录 
	 * @param offlineInfo	离线资料实体
	 * @return boolean	保存成功返回true,否则返回false
	 */
	public boolean insert(OfflineInfo offlineInfo) {
		boolean returnVal = false;
		ContentValues values = toContentValues(offlineInfo);
		// A result of -1 is reported as false. OFFINFOID is the primary key and OFFINFORESOURCEID
		// is NOT NULL, so a row with a repeated id or with no resource id cannot be stored.
		long rowid = dbHelper.insert("offinfo", null, values);
		if (rowid != -1) {
			returnVal = true;
		}
		return returnVal;
	}


	/**
	 * @param offlineInfo
	 * @return ContentValues	离线资料实体ContentValues形式的数据
	 */
	private ContentValues toContentValues(OfflineInfo offlineInfo) {
		ContentValues values = new ContentValues();
		values.put("offinfoid", offlineInfo.getInfoId());
		values.put("offinfotitle", offlineInfo.getTitle());
		values.put("offinfofrom", offlineInfo.getFrom());
		values.put("weibofrom", offlineInfo.getWeiboFrom());
		values.put("offinfopic", offlineInfo.getPic());
		values.put("offinfobigpic", offlineInfo.getBigPic());
		values.put("offinforesourceid", offlineInfo.getResourceId());
		values.put("offinfostatus", offlineInfo.getStatus());
		values.put("offinfosubtext", offlineInfo.getSubText());
		values.put("offinfocontenttext", offlineInfo.getContentText());
		values.put("offinfotime", offlineInfo.getTime());
		values.put("offinfotitleurl", offlineInfo.getTitleUrl());
		values.put("inserttime", offlineInfo.getInsertTime());
		values.put("offinfovideopath", offlineInfo.getVideoPath());
		values.put("offinfoaudiopath", offlineInfo.getAudioPath());
		// New rows always start unread; this line is the only difference from
		// toContentValuesWithoutRead.
		values.put("isread", "false");
		values.put("key",offlineInfo.getKey());
		values.put("topid", offlineInfo.getTopId());
		values.put("orderid",offlineInfo.getOrderId());
		values.put("poilocation",offlineInfo.getPoiLocation());
		values.put("poitype",offlineInfo.getPoiType());
		values.put("address",offlineInfo.getAddress());
		values.put("source", offlineInfo.getSource());
		return values;
	}

	/**
	 * Leaves isread out, so an update does not clear a read mark that is already set.
	 */
	private ContentValues toContentValuesWithoutRead(OfflineInfo offlineInfo) {
		ContentValues values = new ContentValues();
		values.put("offinfoid", offlineInfo.getInfoId());
		values.put("offinfotitle", offlineInfo.getTitle());
		values.put("offinfofrom", offlineInfo.getFrom());
		values.put("weibofrom", offlineInfo.getWeiboFrom());
		values.put("offinfopic", offlineInfo.getPic());
		values.put("offinfobigpic", offlineInfo.getBigPic());
		values.put("offinforesourceid", offlineInfo.getResourceId());
		values.put("offinfostatus", offlineInfo.getStatus());
		values.put("offinfosubtext", offlineInfo.getSubText());
		values.put("offinfocontenttext", offlineInfo.getContentText());
		values.put("offinfotime", offlineInfo.getTime());
		values.put("offinfotitleurl", offlineInfo.getTitleUrl());
		values.put("inserttime", offlineInfo.getInsertTime());
		values.put("offinfovideopath", offlineInfo.getVideoPath());
		values.put("offinfoaudiopath", offlineInfo.getAudioPath());
		values.put("key",offlineInfo.getKey());
		values.put("topid", offlineInfo.getTopId());
		values.put("orderid",offlineInfo.getOrderId());
		values.put("poilocation",offlineInfo.getPoiLocation());
		values.put("poitype",offlineInfo.getPoiType());
		values.put("address",offlineInfo.getAddress());
		values.put("source", offlineInfo.getSource());
		return values;
	}

	/**
	 * @param offlineInfo	离线资料实体
	 * @return 	更新成功返回true，否则返回false
	 */
	public boolean update(OfflineInfo offlineInfo) {
		ContentValues values = toContentValuesWithoutRead(offlineInfo);
		// The row to change is chosen by offinfoid; the method returns true only when the result
		// is above 0.
		long rowid = dbHelper.update("offinfo", values, "offinfoid = ?",
				new String[] { offlineInfo.getInfoId() });

		boolean returnVal = false;
		if (rowid > 0) {
			returnVal = true;
		}
		return returnVal;
	}

	
	/**
	 * 按条件分页查询
	 * @param sourceIdstr 栏目id
	 * @param pageSize 一页条数
	 * @param pageindex 第几页
	 * @return 查询结果集，list的size显示查询记录记录数。list里面包含offlineinfo记录  
	 */
	public ArrayList queryPage(String sourceIdstr,int pageSize,int pageindex) {
		ArrayList list = new ArrayList();

		// With no ids there is nothing to query, so an empty list is returned.
		if (sourceIdstr == null || sourceIdstr.equals("")) {
			return list;
		}
		
		// Pages count from 1; smaller values are raised to 1 so the offset below is not negative
		// when pageSize is not negative.
		if(pageindex<1) pageindex=1;
		
		// Rows to skip: pageSize 20 and pageindex 3 give 20*(3-1) = 40.
		int tart = pageSize*(pageindex-1);

		ArrayList<String> idArgs = new ArrayList<String>();
		StringBuilder placeholders = new StringBuilder();
		// Each non-blank id becomes one bound "?" placeholder. For example, " 3, ,7" gives
		// placeholders "?,?" and arguments ["3","7"], so the ids never become part of the SQL
		// text.
		for (String id : sourceIdstr.split(",")) {
			String trimmed = id.trim();
			if (trimmed.length() == 0) {
				continue;
			}
			if (placeholders.length() > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
			idArgs.add(trimmed);
		}
		// Input made only of commas or spaces, such as " , ", leaves no ids and would build an
		// empty IN(), so the method returns early.
		if (idArgs.isEmpty()) {
			return list;
		}

		Cursor cursor = null;
		try {
			// Rows are sorted by topid and then orderid, both descending. The last argument uses
			// SQLite's "offset,count" limit form, so page 3 of 20 becomes "40,20".
			cursor = dbHelper.query("offinfo", new String[] {
					"offinfoid",
					"offinfotitle",
					"offinfofrom",
					"offinfopic",
					"offinfobigpic",
					"offinforesourceid",
					"offinfostatus",
					"offinfosubtext",
					"offinfocontenttext",
					"offinfotime",
					"offinfotitleurl",
					"inserttime",
					"offinfovideopath",
					"offinfoaudiopath",
					"weibofrom",
					"isread",
					"source",
					"key",
					"topid",
					"orderid",
					"poilocation",
					"poitype",
					"address" },
					"offinforesourceid IN("+placeholders+")", idArgs.toArray(new String[idArgs.size()]), null, null,"topid desc,orderid desc", tart+","+(pageSize));
			

			// Column indexes follow the projection order above, so adding or reordering a column
			// means shifting every index here. infoId is taken as stored, resourceId and poiType
			// are read as ints, and the other text passes through nullToEmpty.
			while (cursor.moveToNext()) {
				OfflineInfo offlineInfo = new OfflineInfo();
				offlineInfo.setInfoId(cursor.getString(0));
				offlineInfo.setTitle(nullToEmpty(cursor.getString(1)));
				offlineInfo.setFrom(nullToEmpty(cursor.getString(2)));
				offlineInfo.setPic(nullToEmpty(cursor.getString(3)));
				offlineInfo.setBigPic(nullToEmpty(cursor.getString(4)));
				offlineInfo.setResourceId(cursor.getInt(5));
				offlineInfo.setStatus(nullToEmpty(cursor.getString(6)));
				offlineInfo.setSubText(nullToEmpty(cursor.getString(7)));
				offlineInfo.setContentText(nullToEmpty(cursor.getString(8)));
				offlineInfo.setTime(nullToEmpty(cursor.getString(9)));
				offlineInfo.setTitleUrl(nullToEmpty(cursor.getString(10)));
				offlineInfo.setInsertTime(nullToEmpty(cursor.getString(11)));
				offlineInfo.setVideoPath(nullToEmpty(cursor.getString(12)));
				offlineInfo.setAudioPath(nullToEmpty(cursor.getString(13)));
				offlineInfo.setWeiboFrom(nullToEmpty(cursor.getString(14)));
				String isread = cursor.getString(15);
				offlineInfo.setSource(nullToEmpty(cursor.getString(16)));
				offlineInfo.setKey(nullToEmpty(cursor.getString(17)));
				offlineInfo.setTopId(nullToEmpty(cursor.getString(18)));
				offlineInfo.setOrderId(nullToEmpty(cursor.getString(19)));
				offlineInfo.setPoiLocation(nullToEmpty(cursor.getString(20)));
				offlineInfo.setPoiType(cursor.getInt(21));
				offlineInfo.setAddress(nullToEmpty(cursor.getString(22)));


				// Only the exact text "true" marks the article as read; null or any other value
				// counts as unread.
				if("true".equals(isread))
					offlineInfo.setRead(true);
				else 
					offlineInfo.setRead(false);
				list.add(offlineInfo);
			}
		} catch (Exception e) {
			// After a failure the trace is printed and the rows read so far are still returned.
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}
	/**
	 * 判断资源id是否存在
	 * @param id
	 * @return 在表中存在则返回true,否则返回false
	 */
	public boolean exists(String id) {
		boolean returnVal = false;
		Cursor cursor = null;
		cursor = dbHelper.rawQuery(
				"SELECT offinfoid FROM offinfo WHERE offinfoid = ?",
				new String[] { id });
		try {
			// One matching row is enough, and the query selects only the id column.
			if (cursor.moveToNext()) {
				returnVal = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return returnVal;
	}
	
	

	/**
	 * Hands the work to a new DAO built from the same context. That DAO gets the same singleton
	 * helper, so the effect is the same as calling setReadFlag directly.
	 */
	public boolean markRead(String id) {
		return new OfflineInfoDao(context).setReadFlag(id);
	}

	public boolean setReadFlag(String id) {
		// Only isread is written, as "true", on the row with this id; the method returns true when
		// the result is above 0.
		ContentValues values = buildReadFlagValues();
		long rowid = dbHelper.update("offinfo", values, "offinfoid = ?",
				new String[] { id });
		return rowid > 0;
	}

	private ContentValues buildReadFlagValues() {
		ContentValues values = new ContentValues();
		values.put("isread", "true");
		return values;
	}

	/**
	 * Turns null into "" and trims everything else, so "  abc " becomes "abc". Fields read through
	 * this therefore never come back null or padded with spaces.
	 */
	public static String nullToEmpty(String name) {
		String nullToEmoty;
		if (name == null) {
			nullToEmoty = "";
		} else {
			nullToEmoty = name;
		}
		return nullToEmoty.trim();
	}
	

}
