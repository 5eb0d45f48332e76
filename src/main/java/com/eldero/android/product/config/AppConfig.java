/*
 * Holds the app's settings as mutable public static fields that other code reads and may reassign.
 * They cover the identifying values sent with requests, paging sizes, feature switches, theme
 * colours, font sizes, the default city, the login state and the two server base URLs. Alongside
 * them are instance fields, each an endpoint URL formed from baseUrl when an AppConfig object is
 * constructed. deviceId is read from the telephony service while the class is initialized. So
 * MyApplication.appContext must already be non-null when AppConfig is first touched, or
 * initialization fails with a NullPointerException.
 */
package com.eldero.android.product.config;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.eldero.android.product.application.MyApplication;

/**
 * 应用配置类 集中管理所有配置项
 */
public class AppConfig {

	// 设备和应用基本信息
	public static String deviceId = ((TelephonyManager) MyApplication.appContext
			.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	public static int requestFailedCode = 500;
	/**
	 * UrlBuilder sends siteId, clientType, appVersion and deviceId with most of its URLs, under
	 * the keys siteid, clienttype, version and uuid.
	 */
	public static String siteId = "19"; // 站点id
	public static String clientType = "3"; // 客户端类型
	public static String appVersion = "1.2";
	public static int appCode = 26305432;

	// 启动相关配置
	public static String homeActivityClassName = "com.eldero.android.product.application.control.activity.HomeSlideActivity";
	public static int startMode = 3;

	// 数据获取相关配置
	public static int defaultOrderType = 1;
	/**
	 * UrlBuilder sends this value as page for the comment, push, feedback, opinion and survey
	 * lists, as num for search, as count for the blog list and as reqnum for blog paging. Changing
	 * it therefore alters all of those requests at once.
	 */
	public static int pageSize = 15; // 分页大小
	/**
	 * UrlBuilder sends this as page only from buildCardInfoListUrl.
	 */
	public static int initialPage = 2; // 初始页码
	public static int countPerRequest = 5;

	// 应用功能开关配置
	public static int splashDurationMillis = 4000;
	public static boolean enableAutoScroll = true;
	public static boolean isDebugMode = false;
	public static boolean enableLocation = true;

	// UI配置 - 默认主题颜色
	public static String primaryColor = "#3073ed";
	public static String accentColor = "#3073ed";

	// 颜色列表
	public static String[] chartColors = { "#EB413D", "#FF8D31", "#379BCD",
			"#E66466", "#0AAFAA" };

	// 字体大小
	public static String titleFontSize = "25px";
	public static String smallFontSize = "12px";
	public static String bodyFontSize = "16px";
	public static String subtitleFontSize = "18px";
	public static String largeFontSize = "20px";
	public static String headingFontSize = "30px";

	// 地理位置默认配置
	public static String defaultCityCode = "101190101";
	public static String defaultCityName = "南京";

	// 搜索配置
	public static int defaultSearchType = 0;
	public static int selectedAreaId = 0;

	/**
	 * Both start empty. UrlBuilder takes login ids as method arguments and does not read these
	 * fields.
	 */
	public static String userLoginId = "";
	public static String userToken = "";

	// API地址配置
	public static String baseUrl ="https://portal.example/jmportal/";
	/**
	 * UrlBuilder's survey and opinion methods read this static field on every call. A reassignment
	 * therefore affects the next URL they build, unlike the baseUrl-derived fields below.
	 */
	public static String surveyHost = "https://api.vendor.example/"; // 调查、征集接口地址
	
	/**
	 * These instance fields are computed from the static baseUrl when an AppConfig is constructed.
	 * UrlBuilder builds one when it is itself created, so assigning baseUrl afterwards leaves its
	 * endpoint strings unchanged.
	 */
	public String splashUrl = baseUrl + "interfaces/splash.do";
	public String channelsUrl = baseUrl + "interfaces/chancates.do";
	public String catesUrl = baseUrl + "interfaces/cates.do";
	public String infoListUrl = baseUrl + "interfaces/infolist.do";
	public String infoContentUrl = baseUrl + "interfaces/infocontent.do";
	public String firstUrl = baseUrl + "interfaces/first.do";
	public String versionUrl = baseUrl + "interfaces/version.do";
	public String goodAddUrl = baseUrl + "interfaces/goodadd.do";
	public String infoCountUrl = baseUrl + "interfaces/infocount.do";
	public String commentAddUrl = baseUrl + "interfaces/commentadd.do";
	public String commentListUrl = baseUrl + "interfaces/commentlist.do";
	public String picUrl = baseUrl + "interfaces/pic.do";
	/**
	 * blogListUrl and blogPageUrl hold the same endpoint. The two UrlBuilder methods that use them
	 * differ only in their query parameters.
	 */
	public String blogListUrl = baseUrl + "interfaces/blog_c.do";
	public String blogPageUrl = baseUrl + "interfaces/blog_c.do";
	public String weatherUrl = baseUrl + "interfaces/weather.do";
	public String areaUrl = baseUrl + "interfaces/area.do";
	public String pushInfoListUrl = baseUrl + "interfaces/pushinfolist.do";
	public String searchInfoListUrl = baseUrl + "interfaces/searchinfolist.do";
	public String loginUrl = baseUrl + "interfaces/login.do";
	public String registUrl = baseUrl + "interfaces/regist.do";
	public String sendCodeUrl = baseUrl + "interfaces/sendcode.do";
	public String bookCatesDimensionUrl = baseUrl
			+ "interfaces/bookcatesdimension.do";
	public String bookCatesListUrl = baseUrl + "interfaces/bookcateslist.do";
	public String myBookCatesListUrl = baseUrl
			+ "interfaces/mybookcateslist.do";
	public String myBookCatesUrl = baseUrl + "interfaces/mybookcates.do";
	public String cardInfoListUrl = baseUrl + "interfaces/cardinfolist.do";
	public String brokeGroupUrl = baseUrl + "interfaces/broke/group.do";
	public String brokeAddUrl = baseUrl + "interfaces/broke/brokeadd.do";
	public String brokeListUrl = baseUrl + "interfaces/broke/list.do";
	public String brokeMyListUrl = baseUrl + "interfaces/broke/mylist.do";
	public String brokeDetailUrl = baseUrl + "interfaces/broke/detail.do";
	public String infoDetailUrl = baseUrl + "interfaces/infodetail.do";
	public String feedbackUploadUrl = baseUrl
			+ "interfaces/feedback/uploadfeed.do";
	public String feedbackListUrl = baseUrl + "interfaces/feedback/list.do";
	public String offlineDownloadUrl = baseUrl
			+ "interfaces/offlinedownload.do";
	public String offlineListUrl = baseUrl + "interfaces/offlinelist.do";
	public String saleInfoListUrl = baseUrl + "interfaces/saleinfolist.do";
	public String myOrderUrl = baseUrl + "interfaces/myorder.do";
	public String saleInfoContentUrl = baseUrl
			+ "interfaces/saleinfocontent.do";
	public String areaListUrl = baseUrl + "interfaces/area_list.do";
	public String shopAddressListUrl = baseUrl
			+ "interfaces/shopaddresslist.do";
	public String deleteShipAddressUrl = baseUrl
			+ "interfaces/deleteshipaddress.do";
	public String changeDefaultAddressUrl = baseUrl
			+ "interfaces/changedefaultaddress.do";
	public String changeAddressUrl = baseUrl + "interfaces/changeaddress.do";
	public String deleteOrderUrl = baseUrl + "interfaces/deleteorder.do";
	public String orderListUrl = baseUrl + "interfaces/orderlist.do";
	public String orderListDetailUrl = baseUrl
			+ "interfaces/orderlistdetail.do";
	public String submitOrderUrl = baseUrl + "interfaces/submitorder.do";
	public String updateOrderPayUrl = baseUrl
			+ "interfaces/updateorderpay.do";

}
