/*
 * Sets up the SQLite database that stores offline downloads and gives out one shared helper for
 * it. getInstance creates the helper on its first call and returns that same object afterwards, so
 * every DAO that asks for it works on the same OfflineDownload.db at version 1. onCreate makes
 * three tables with the same resource columns (offlinedownload, offlinealllist,
 * offlineselectlist). It also makes OFFINFO for saved articles, keyed by OFFINFOID. onUpgrade has
 * an empty body.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class OfflineDownloadDbHelper extends OfflineSqliteHelper {
    private static final String name = "OfflineDownload.db";
     /**
      * onUpgrade does nothing, so raising this number changes no existing table by itself.
      */
     private static final int version = 1;

    /**
     * Created lazily by getInstance and then kept, together with the Context passed on that first
     * call.
     */
    private static OfflineDownloadDbHelper instance;

    public static OfflineDownloadDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineDownloadDbHelper(context);
        }
        return instance;
    }


    private OfflineDownloadDbHelper(Context context) {
        super(context, name, null, version);
    }
    //【1】数据库第一次被创建时onCreate被会调用
    @Override  public void onCreate(SQLiteDatabase db) {
        // 创建表offinfo离线资料表 offlinedownload下载列表 offlinealllist全部列表 offlineselectlist选中列表
        db.execSQL("CREATE TABLE offlinedownload(tid INTEGER PRIMARY KEY AUTOINCREMENT, res_id VARCHAR(100), res_name VARCHAR(100), res_pic " +
                "VARCHAR(100), res_type VARCHAR(10), res_onlytitle VARCHAR(10), res_time VARCHAR(100))");
        // Has the same columns as offlinedownload, so OfflineListDao writes the same six res_*
        // values to any of the three tables. tid grows with each insert, which makes it the
        // insertion order used by the "tid asc" reads.
        db.execSQL("CREATE TABLE offlinealllist(tid INTEGER PRIMARY KEY AUTOINCREMENT, res_id VARCHAR(100), res_name VARCHAR(100), res_pic " +
                "VARCHAR(100), res_type VARCHAR(10), res_onlytitle VARCHAR(10), res_time VARCHAR(100))");
        db.execSQL("CREATE TABLE offlineselectlist(tid INTEGER PRIMARY KEY AUTOINCREMENT, res_id VARCHAR(100), res_name VARCHAR(100), res_pic " +
                "VARCHAR(100), res_type VARCHAR(10), res_onlytitle VARCHAR(10), res_time VARCHAR(100))");
        //离线资料表
        db.execSQL("CREATE TABLE OFFINFO(" +
                "OFFINFOID VARCHAR(100) NOT NULL," +"OFFINFOTITLE VARCHAR(255),"+"OFFINFOFROM VARCHAR(100),"
                +"OFFINFOPIC VARCHAR(255),"+"KEY VARCHAR(100),"+"TOPID INTEGER(10),"+"ORDERID INTEGER(10)," +
                "OFFINFOBIGPIC VARCHAR(255)," +"OFFINFORESOURCEID INTEGER(10) NOT NULL," +"OFFINFOSTATUS VARCHAR(10),"
                +"OFFINFOSUBTEXT VARCHAR(1000),"+"OFFINFOCONTENTTEXT VARCHAR(1000),"+"OFFINFOTIME VARCHAR(100),"
                +"OFFINFOTITLEURL VARCHAR(255),"+"INSERTTIME VARCHAR(100),"+"WEIBOFROM VARCHAR(1000),"+"headUrl Text,"
                +"OFFINFOVIDEOPATH VARCHAR(255),"
                +"OFFINFOAUDIOPATH VARCHAR(255)," +"ISREAD TEXT," +"POILOCATION TEXT," +"POITYPE VARCHAR(10)," +
                "ADDRESS TEXT," +"SOURCE VARCHAR(100)," +
                "PRIMARY KEY (OFFINFOID));");
    }
    //【2】如果版本号（version） 和 数据库名称（name）不改变则默认不被调用
    @Override  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
