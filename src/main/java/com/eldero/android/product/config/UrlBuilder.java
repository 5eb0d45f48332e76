/*
 * Builds request URLs for the app's server endpoints and computes the MD5 tokens some of them
 * carry. A single lazily created instance owns one AppConfig, whose instance fields supply the
 * endpoint strings. The survey and opinion methods instead join the static AppConfig.surveyHost
 * with a fixed path. Most methods append "?" and the identifying values siteid, clienttype, uuid
 * and version from AppConfig's static fields, then the call's own parameters, and return the
 * string. The methods that delete or change addresses, or delete, submit or pay orders, also add a
 * millisecond timestamp and a token from md5Hex over chosen arguments, that timestamp and the
 * suffix "token".
 */
package com.eldero.android.product.config;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

/**
 * URL构建工具类
 */
public class UrlBuilder {

	/**
	 * Stays null until the first getInstance call creates the builder.
	 */
	private static UrlBuilder instance;
	/**
	 * Created once per builder, so every URL this builder produces uses the AppConfig.baseUrl
	 * value in effect when the builder was created.
	 */
	private AppConfig appConfig = new AppConfig();

	private UrlBuilder() {
		// 私有构造函数，防止外部实例化
	}

	/**
	 * The first call creates the builder; every later call returns that same object, so all
	 * callers share one appConfig snapshot.
	 */
	public static UrlBuilder getInstance() {
		if (instance == null) {
			instance = new UrlBuilder();
		}
		return instance;
	}

	/**
	 * 构建启动图请求URL
	 */
	public String buildSplashUrl(String flag) {
		// Arguments are appended verbatim with no percent-encoding, so callers must pass text
		// already fit for a query string. A null String is written as the four letters null,
		// because StringBuilder.append does that. This holds for every builder here. With default
		// settings, flag "1" yields splash.do?siteid=19&uuid=<device
		// id>&version=1.2&clienttype=3&flag=1.
		StringBuilder url = new StringBuilder();
		url.append(appConfig.splashUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&uuid=").append(AppConfig.deviceId)
				.append("&version=").append(AppConfig.appVersion)
				.append("&clienttype=").append(AppConfig.clientType)
				.append("&flag=").append(flag);
		return url.toString();
	}

	/**
	 * 构建栏目列表请求URL
	 */
	public String buildChannelsUrl(String channelId, String flag) {
		StringBuilder url = new StringBuilder();
		// channelId is passed through as given and follows the four identifying values.
		url.append(appConfig.channelsUrl)
				.append("?siteid=").append(AppConfig.siteId)
				   .append("&clienttype=").append(AppConfig.clientType)
					.append("&uuid=").append(AppConfig.deviceId)
					.append("&version=").append(AppConfig.appVersion)
				.append("&channelid=").append(channelId)
				.append("&flag=").append(flag);
		return url.toString();
	}

	/**
	 * 构建栏目下的子栏目列表请求URL
	 */
	public String buildCatesUrl(String cateId, String flag) {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.catesUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&clienttype=").append(AppConfig.clientType)
				.append("&uuid=").append(AppConfig.deviceId)
				.append("&version=").append(AppConfig.appVersion)
				.append("&cateid=").append(cateId)
				.append("&flag=").append(flag);
		return url.toString();
	}

	/**
	 * 构建资讯列表请求URL
	 */
	public String buildInfoListUrl(String resourceId, int orderType,
			String topId, String orderId, String time, String flag, int type, int page) {
		StringBuilder url = new StringBuilder();
		// orderType, type and page are ints written in decimal, while topId, orderId and time are
		// strings passed through unchanged. Here page comes from the caller, whereas several list
		// methods below send AppConfig.pageSize instead.
		url.append(appConfig.infoListUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&clienttype=").append(AppConfig.clientType)
				.append("&version=").append(AppConfig.appVersion)
				  .append("&uuid=").append(AppConfig.deviceId)
				.append("&resourceid=").append(resourceId)
				.append("&ordertype=").append(orderType)
				.append("&topid=").append(topId)
				.append("&orderid=").append(orderId)
				.append("&time=").append(time)
				.append("&flag=").append(flag)
				.append("&type=").append(type)
				.append("&page=").append(page);
		return url.toString();
	}

	/**
	 * 构建资讯详情请求URL
	 */
	public String buildInfoContentUrl(String elementId, String resourceId) {
		StringBuilder url = new StringBuilder();
		// elementId goes out under the key titleid, next to resourceid.
		url.append(appConfig.infoContentUrl)
				.append("?siteid=").append(AppConfig.siteId)
				 .append("&clienttype=").append(AppConfig.clientType)
				 .append("&version=").append(AppConfig.appVersion)
				 .append("&uuid=").append(AppConfig.deviceId)
				.append("&resourceid=").append(resourceId)
				.append("&titleid=").append(elementId);
		return url.toString();
	}

	/**
	 * 构建图片请求URL
	 */
	public String buildPicUrl(String newsId, String resourceId) {
		StringBuilder url = new StringBuilder();
		// newsId is also sent as titleid, so this request has the same query shape as
		// buildInfoContentUrl on a different endpoint.
		url.append(appConfig.picUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&uuid=").append(AppConfig.deviceId)
				.append("&resourceid=").append(resourceId)
				.append("&titleid=").append(newsId);
		return url.toString();
	}

	/**
	 * Carries only the four identifying values and no call-specific parameters.
	 */
	public String buildFirstUrl() {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.firstUrl)
				.append("?siteid=").append(AppConfig.siteId)
					.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&uuid=").append(AppConfig.deviceId);
		return url.toString();
	}

	/**
	 * 构建版本信息请求URL
	 */
	public String buildVersionUrl() {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.versionUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&uuid=").append(AppConfig.deviceId);
		return url.toString();
	}

	/**
	 * 构建点赞请求URL
	 */
	public String buildGoodAddUrl(String elementId, String resourceId, int type) {
		StringBuilder url = new StringBuilder();
		// Sends the same titleid, resourceid and type trio as buildInfoCountUrl, against the
		// goodadd endpoint.
		url.append(appConfig.goodAddUrl)
				.append("?siteid=").append(AppConfig.siteId)
					 .append("&uuid=").append(AppConfig.deviceId)
				.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&titleid=").append(elementId)
					.append("&resourceid=").append(resourceId)
					.append("&type=").append(type);


		return url.toString();
	}

	/**
	 * 构建点击量统计请求URL
	 */
	public String buildInfoCountUrl(String elementId, String resourceId, int type) {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.infoCountUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&uuid=").append(AppConfig.deviceId)
				.append("&clienttype=").append(AppConfig.clientType)
				.append("&version=").append(AppConfig.appVersion)
				.append("&titleid=").append(elementId)
				  .append("&resourceid=").append(resourceId)
					.append("&type=").append(type);

		return url.toString();
	}

	/**
	 * 构建评论提交URL
	 */
	public String buildCommentAddUrl() {
		// Returns the bare endpoint with no query string; any parameters the request needs are
		// left to the caller.
		StringBuilder url = new StringBuilder();
		url.append(appConfig.commentAddUrl);
		return url.toString();
	}

	/**
	 * 构建评论列表请求URL
	 */
	public String buildCommentListUrl(String titleId, String resourceId,
			String commentId, String ctype, int type) {
		StringBuilder url = new StringBuilder();
		// page carries AppConfig.pageSize (15 by default), not a caller-supplied number. commentId
		// and ctype are passed through unchanged.
		url.append(appConfig.commentListUrl)
  .append("?siteid=").append(AppConfig.siteId)
				.append("&uuid=").append(AppConfig.deviceId)
		.append("&clienttype=").append(AppConfig.clientType)
				.append("&version=").append(AppConfig.appVersion)
				.append("&titleid=").append(titleId)
				.append("&resourceid=").append(resourceId)
				.append("&commentid=").append(commentId)
				.append("&page=").append(AppConfig.pageSize)
				.append("&ctype=").append(ctype)
				.append("&type=").append(type);
		return url.toString();
	}

	/**
	 * 构建推送资讯列表请求URL
	 */
	public String buildPushInfoListUrl(String sendTime, String loginId, int pageNum) {
		StringBuilder url = new StringBuilder();
		// The keys differ from the argument names: pageNum goes out as type, loginId as flag, and
		// page takes AppConfig.pageSize.
		url.append(appConfig.pushInfoListUrl)
				.append("?siteid=").append(AppConfig.siteId)
					.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&uuid=").append(AppConfig.deviceId)
					.append("&sendtime=").append(sendTime)
				    .append("&type=").append(pageNum)
					.append("&flag=").append(loginId)
				.append("&page=").append(AppConfig.pageSize);
		return url.toString();
	}

	/**
	 * 根据文章id查询文章详情
	 */
	public String buildInfoDetailUrl(String elementId, String resourceId) {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.infoDetailUrl)
				.append("?siteid=").append(AppConfig.siteId)
					.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&uuid=").append(AppConfig.deviceId)
					.append("&titleid=").append(elementId)
				.append("&resourceid=").append(resourceId);
		return url.toString();
	}

	/**
	 * 构建搜索请求URL
	 */
	public String buildSearchInfoListUrl(String keyword, String resourceId, int pageNum) {
		StringBuilder url = new StringBuilder();
		// type is fixed at AppConfig.defaultSearchType and num at AppConfig.pageSize; only page
		// comes from pageNum. For example, keyword "a", resourceId "5" and pageNum 1 end the URL
		// with &keyword=a&type=0&resourceid=5&page=1&num=15.
		url.append(appConfig.searchInfoListUrl)
				.append("?siteid=").append(AppConfig.siteId)
					.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&uuid=").append(AppConfig.deviceId)
					.append("&keyword=").append(keyword)
				.append("&type=").append(AppConfig.defaultSearchType)
				.append("&resourceid=").append(resourceId)
				.append("&page=").append(pageNum)
				.append("&num=").append(AppConfig.pageSize);
		return url.toString();
	}

	public String buildBlogListUrl(String resourceId, int page) {
		StringBuilder url = new StringBuilder();
		// The keys siteId and clientType are camel-cased here, unlike the lower-case keys most
		// other methods use. count takes AppConfig.pageSize.
		url.append(appConfig.blogListUrl)
				.append("?siteId=").append(AppConfig.siteId)

				.append("&uuid=").append(AppConfig.deviceId)
				.append("&clientType=").append(AppConfig.clientType)
				.append("&version=").append(AppConfig.appVersion)
				.append("&resourceid=").append(resourceId)
				.append("&count=").append(AppConfig.pageSize)
				.append("&page=").append(page);
		return url.toString();
	}

	public String buildBlogPageUrl(String resourceId, int pageFlag,
			String pageTime, String pageId) {
		StringBuilder url = new StringBuilder();
		// Hits the same endpoint as buildBlogListUrl but pages by pageflag, pagetime and lastid
		// (from pageId), with reqnum from AppConfig.pageSize, instead of by a page number.
		url.append(appConfig.blogPageUrl)
				.append("?siteId=").append(AppConfig.siteId)
				.append("&uuid=").append(AppConfig.deviceId)
					 .append("&clientType=").append(AppConfig.clientType)
				.append("&version=").append(AppConfig.appVersion)
				.append("&resourceid=").append(resourceId)
				.append("&pageflag=").append(pageFlag)
				.append("&pagetime=").append(pageTime)
					.append("&lastid=").append(pageId)
				.append("&reqnum=").append(AppConfig.pageSize);
		return url.toString();
	}

	public String buildWeatherUrl(String resourceId, String cityCode,
			String cityName) {
		StringBuilder url = new StringBuilder();
		// Sends the city twice, as citycode and as cityname, taken from two independent arguments.
		url.append(appConfig.weatherUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&uuid=").append(AppConfig.deviceId)
						.append("&clienttype=").append(AppConfig.clientType)
				.append("&version=").append(AppConfig.appVersion)
				.append("&resourceid=").append(resourceId)
				.append("&citycode=").append(cityCode)
				.append("&cityname=").append(cityName);
					
		return url.toString();
	}

	public String buildAreaUrl(String resourceId, String areaId) {
		StringBuilder url = new StringBuilder();
		// areaId is sent under the key flag.
		url.append(appConfig.areaUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&uuid=").append(AppConfig.deviceId)
						   .append("&clienttype=").append(AppConfig.clientType)
				.append("&version=").append(AppConfig.appVersion)
				.append("&resourceid=").append(resourceId)
				.append("&flag=").append(areaId);
				
		return url.toString();
	}

	/**
	 * Like buildRegistUrl below, returns only the endpoint; no identifying values or credentials
	 * are appended.
	 */
	public String buildLoginUrl() {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.loginUrl);
		return url.toString();
	}

	public String buildRegistUrl() {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.registUrl);
		return url.toString();
	}

	public String buildSendCodeUrl(String phone) {
		StringBuilder url = new StringBuilder();
		// phone is appended exactly as given.
		url.append(appConfig.sendCodeUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&clienttype=").append(AppConfig.clientType)
						  .append("&version=").append(AppConfig.appVersion)
						.append("&uuid=").append(AppConfig.deviceId)
				.append("&phone=").append(phone);
		return url.toString();
	}

	public String buildBookCatesDimensionUrl(String loginId) {
		StringBuilder url = new StringBuilder();
		// loginId goes out as flag here and in buildBookCatesListUrl, but as loginid in the two
		// myBookCates methods.
		url.append(appConfig.bookCatesDimensionUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&clienttype=").append(AppConfig.clientType)
						  .append("&version=").append(AppConfig.appVersion)
						.append("&uuid=").append(AppConfig.deviceId)
				.append("&flag=").append(loginId);
		return url.toString();
	}

	public String buildBookCatesListUrl(String loginId) {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.bookCatesListUrl)
				.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&version=").append(AppConfig.appVersion)
						.append("&uuid=").append(AppConfig.deviceId)
				.append("&flag=").append(loginId);
		return url.toString();
	}

	public String buildMyBookCatesListUrl(String loginId) {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.myBookCatesListUrl)
				.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&version=").append(AppConfig.appVersion)
						.append("&uuid=").append(AppConfig.deviceId)
				.append("&loginid=").append(loginId);
		return url.toString();
	}

	public String buildMyBookCatesUrl(String resourceId, String loginId, int type) {
		StringBuilder url = new StringBuilder();
		// type is an int written in decimal after loginid and resourceid.
		url.append(appConfig.myBookCatesUrl)
				.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&version=").append(AppConfig.appVersion)
						.append("&uuid=").append(AppConfig.deviceId)
				.append("&loginid=").append(loginId).append("&resourceid=")
				.append(resourceId).append("&type=").append(type);
		return url.toString();
	}

	public String buildCardInfoListUrl(String resourceId, String orderId,
			int type) {
		StringBuilder url = new StringBuilder();
		// page is AppConfig.initialPage (2 by default), not a caller argument.
		url.append(appConfig.cardInfoListUrl)
				.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&version=").append(AppConfig.appVersion)
						.append("&uuid=").append(AppConfig.deviceId)
				.append("&resourceid=").append(resourceId)
				.append("&orderid=").append(orderId)
				.append("&type=").append(type)
				.append("&page=").append(AppConfig.initialPage);
		return url.toString();
	}

	public String buildBrokeListUrl(String pageSize, int maxId, String classId) {
		StringBuilder url = new StringBuilder();
		// pageSize is a caller-supplied String, separate from AppConfig.pageSize. maxId is an int
		// written in decimal.
		url.append(appConfig.brokeListUrl)
				.append("?siteid=").append(AppConfig.siteId)
					  .append("&clienttype=").append(AppConfig.clientType)
					  .append("&uuid=").append(AppConfig.deviceId)
					 .append("&version=").append(AppConfig.appVersion)
					  .append("&pagesize=").append(pageSize)
					  .append("&maxid=").append(maxId)
					 .append("&classid=").append(classId);
		return url.toString();
	}
	
	public String buildBrokeMyListUrl(String pageSize, int maxId, String loginId) {
		StringBuilder url = new StringBuilder();
		// Has the same shape as buildBrokeListUrl, with loginid in place of classid.
		url.append(appConfig.brokeMyListUrl)
				.append("?siteid=").append(AppConfig.siteId)
					  .append("&clienttype=").append(AppConfig.clientType)
					  .append("&uuid=").append(AppConfig.deviceId)
					 .append("&version=").append(AppConfig.appVersion)
					  .append("&pagesize=").append(pageSize)
					  .append("&maxid=").append(maxId)
					 .append("&loginid=").append(loginId);
		return url.toString();
	}
	
	public String buildBrokeGroupUrl() {
		StringBuilder url = new StringBuilder();
		url.append(appConfig.brokeGroupUrl)
				.append("?siteid=").append(AppConfig.siteId)
				      .append("&clienttype=").append(AppConfig.clientType)
				      .append("&uuid=").append(AppConfig.deviceId)
				.append("&version=").append(AppConfig.appVersion);
		return url.toString();
	}
	
	
	public String buildBrokeDetailUrl(String infoId) {
		StringBuilder url = new StringBuilder();
		// infoId is sent under the key infoid.
		url.append(appConfig.brokeDetailUrl)
				.append("?siteid=").append(AppConfig.siteId)
					  .append("&clienttype=").append(AppConfig.clientType)
					  .append("&uuid=").append(AppConfig.deviceId)
					 .append("&version=").append(AppConfig.appVersion)
					.append("&infoid=").append(infoId);
					
		return url.toString();
	}

	/**
	 * 构建意见反馈URL
	 */
	public String buildFeedbackUploadUrl() {
		// Returns only the endpoint, with no query string.
		StringBuilder url = new StringBuilder();
		url.append(appConfig.feedbackUploadUrl);
		return url.toString();
	}

	/**
	 * 构建意见反馈列表URL
	 */
	public String buildFeedbackListUrl(String sendTime, int type, String loginName) {
		StringBuilder url = new StringBuilder();
		// page again carries AppConfig.pageSize; sendTime and loginName are passed through as
		// given.
		url.append(appConfig.feedbackListUrl)
				   .append("?siteid=").append(AppConfig.siteId)
					  .append("&clienttype=").append(AppConfig.clientType)
					  .append("&uuid=").append(AppConfig.deviceId)
					 .append("&version=").append(AppConfig.appVersion)
					  .append("&sendtime=").append(sendTime)
				.append("&type=").append(type)
					.append("&loginname=").append(loginName)		  
				.append("&page=").append(AppConfig.pageSize);
		return url.toString();
	}
	

	/**
	 * 构建民意征集列表URL
	 */
	public String buildOpinionTopicUrl(int orderType, String topId,
			String orderId, String time, String flag, int type) {
		StringBuilder url = new StringBuilder();
		// The base is AppConfig.surveyHost plus a fixed path, concatenated on each call rather
		// than taken from the appConfig snapshot.
		url.append(AppConfig.surveyHost + "Interface/YJZJ/OpinionTopic.jsp")
				.append("?siteid=").append(AppConfig.siteId)
				   .append("&clienttype=").append(AppConfig.clientType)
				   .append("&uuid=").append(AppConfig.deviceId)
					 .append("&version=").append(AppConfig.appVersion)
				.append("&ordertype=").append(orderType)
				.append("&topid=").append(topId)
				.append("&orderid=").append(orderId)
				.append("&time=").append(time)
				.append("&flag=").append(flag)
				.append("&type=").append(type)
				.append("&page=").append(AppConfig.pageSize);
		return url.toString();
	}

	/**
	 * 构建民意征集详细URL
	 */
	public String buildOpinionDetailUrl(String infoId) {
		StringBuilder url = new StringBuilder();
		// infoId is sent as solicitationid.
		url.append(AppConfig.surveyHost + "Interface/YJZJ/OpinionDetail.jsp")
				.append("?siteid=").append(AppConfig.siteId)
					 .append("&clienttype=").append(AppConfig.clientType)
					  .append("&uuid=").append(AppConfig.deviceId)
					 .append("&version=").append(AppConfig.appVersion)
					.append("&solicitationid=").append(infoId);
		return url.toString();
	}

	/**
	 * 构建民情征集提交URL
	 */
	public String buildOpinionSubmitUrl() {
		// Returns the surveyHost-based endpoint with no query string.
		StringBuilder url = new StringBuilder();
		url.append(AppConfig.surveyHost + "Interface/YJZJ/OpinionSubmit.jsp");
		return url.toString();
	}

	/**
	 * 构建民情征集看法列表URL
	 */
	public String buildOpinionListUrl(String solicitationId, int orderType,
			String topId, String orderId, String time, String flag, int type) {
		StringBuilder url = new StringBuilder();
		// Adds solicitationid to the same ordering and paging parameters used by
		// buildOpinionTopicUrl, with page from AppConfig.pageSize.
		url.append(AppConfig.surveyHost + "Interface/YJZJ/OpinionList.jsp")
				.append("?siteid=").append(AppConfig.siteId)
					   .append("&clienttype=").append(AppConfig.clientType)
						.append("&uuid=").append(AppConfig.deviceId)
						.append("&version=").append(AppConfig.appVersion)
				.append("&solicitationid=").append(solicitationId)
				.append("&ordertype=").append(orderType)
				.append("&topid=").append(topId)
				.append("&orderid=").append(orderId)
				.append("&time=").append(time)
				.append("&flag=").append(flag)
				.append("&type=").append(type)
				.append("&page=").append(AppConfig.pageSize);
		return url.toString();
	}

	/**
	 * 构建网上调查列表URL
	 */
	public String buildOnlineSurveyListUrl(int orderType, String topId,
			String orderId, String time, String flag, int type) {
		StringBuilder url = new StringBuilder();
		// Has the same parameter set as buildOpinionTopicUrl, under the WSDC path instead of YJZJ.
		url.append(AppConfig.surveyHost + "Interface/WSDC/OnlineSurveyList.jsp")
				.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&uuid=").append(AppConfig.deviceId)
						.append("&version=").append(AppConfig.appVersion)
				.append("&ordertype=").append(orderType)
				.append("&topid=").append(topId)
				.append("&orderid=").append(orderId)
				.append("&time=").append(time)
				.append("&flag=").append(flag)
				.append("&type=").append(type)
				.append("&page=").append(AppConfig.pageSize);
		return url.toString();
	}

	/**
	 * 构建网上调查详细URL
	 */
	public String buildOnlineSurveyDetailUrl(String infoId) {
		StringBuilder url = new StringBuilder();
		// infoId is sent as surveyid, the same key buildOnlineSurveyResultUrl uses.
		url.append(AppConfig.surveyHost + "Interface/WSDC/OnlineSurveyDetail.jsp")
				.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&uuid=").append(AppConfig.deviceId)
						.append("&version=").append(AppConfig.appVersion)
				.append("&surveyid=").append(infoId);
		return url.toString();
	}

	/**
	 * 构建网上调查结果URL
	 */
	public String buildOnlineSurveyResultUrl(String infoId) {
		StringBuilder url = new StringBuilder();
		url.append(AppConfig.surveyHost + "Interface/WSDC/OnlineSurveyResult.jsp")
				.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&uuid=").append(AppConfig.deviceId)
						.append("&version=").append(AppConfig.appVersion)
				.append("&surveyid=").append(infoId);
		return url.toString();
	}

	/**
	 * 构建离线包下载URL
	 */
	public String buildOfflineDownloadUrl(String infoId) {
		StringBuilder url = new StringBuilder();
		// Sends only siteid and resourceid (from infoId), without the uuid, clienttype and version
		// that most methods add.
		url.append(appConfig.offlineDownloadUrl)
				.append("?siteid=").append(AppConfig.siteId)
				.append("&resourceid=").append(infoId);
		return url.toString();
	}

	/**
	 * 构建离线包下载列表URL
	 */
	public String buildOfflineListUrl() {
		StringBuilder url = new StringBuilder();
		// Carries only the four identifying values.
		url.append(appConfig.offlineListUrl)
				.append("?siteid=").append(AppConfig.siteId)
				    .append("&uuid=").append(AppConfig.deviceId)
				  .append("&clienttype=").append(AppConfig.clientType)
				    .append("&version=").append(AppConfig.appVersion);

		return url.toString();
	}

	/**
	 * 构建商品列表URL
	 */
	public String buildSaleInfoListUrl(int classifyId, int areaId, int sortId,
									   int pageSize, int pageNum) {
		StringBuilder url = new StringBuilder();
		// resourceid is always the literal "0". Paging uses the caller's pageSize and pageNum, not
		// AppConfig values.
		url.append(appConfig.saleInfoListUrl)
				.append("?siteid=").append(AppConfig.siteId)
				   .append("&clienttype=").append(AppConfig.clientType)
				   .append("&uuid=").append(AppConfig.deviceId)
					.append("&version=").append(AppConfig.appVersion)
				   .append("&resourceid=").append("0")
				.append("&classifyid=").append(classifyId)
				.append("&areaid=").append(areaId).append("&sortid=")
				.append(sortId).append("&pagesize=").append(pageSize)
				.append("&pagenum=").append(pageNum);
		return url.toString();
	}

	/**
	 * 构建我的订单URL
	 */
	public String buildMyOrderUrl(String loginId) {
		StringBuilder url = new StringBuilder();
		// Uses the camel-cased key clientType, and sends loginId as loginid.
		url.append(appConfig.myOrderUrl)
				.append("?siteid=").append(AppConfig.siteId)
						.append("&uuid=").append(AppConfig.deviceId)
				    .append("&clientType=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
				.append("&loginid=").append(loginId);
		return url.toString();
	}

	/**
	 * 构建商品详情URL
	 */
	public String buildSaleInfoContentUrl(String elementId) {
		StringBuilder url = new StringBuilder();
		// elementId is sent as gid.
		url.append(appConfig.saleInfoContentUrl)
				.append("?siteid=").append(AppConfig.siteId)
					   .append("&clienttype=").append(AppConfig.clientType)
					.append("&uuid=").append(AppConfig.deviceId)
					  .append("&version=").append(AppConfig.appVersion)
					.append("&gid=").append(elementId);
		return url.toString();
	}

	/**
	 * 构建地区码获取URL
	 */
	public String buildAreaListUrl(int type, String areaCode) {
		StringBuilder url = new StringBuilder();
		// clientType here is the literal "3", not AppConfig.clientType, so reassigning that field
		// does not change this URL.
		url.append(appConfig.areaListUrl)
				.append("?siteid=").append(AppConfig.siteId)
						 .append("&uuid=").append(AppConfig.deviceId)
					.append("&clientType=").append("3")
					    .append("&version=").append(AppConfig.appVersion)
					.append("&type=").append(type)
				.append("&areacode=").append(areaCode);
		return url.toString();
	}

	/**
	 * 构建收货地址URL
	 */
	public String buildShopAddressListUrl(String loginId) {
		StringBuilder url = new StringBuilder();
		// loginId is sent as loginid after the identifying values.
		url.append(appConfig.shopAddressListUrl)
				.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&uuid=").append(AppConfig.deviceId)
				    .append("&version=").append(AppConfig.appVersion)
					.append("&loginid=").append(loginId);
		return url.toString();
	}

	/**
	 * 删除收货地址URL
	 */
	public String buildDeleteShipAddressUrl(String loginId, String addressId) {
		// One Date is read, so currenttime and the token hash use the same millisecond value.
		// Reading the clock twice could make them differ.
		Date time = new Date();
		StringBuilder url = new StringBuilder();
		// token is md5Hex(addressId + millis + "token"); loginId is sent but not hashed. For
		// example, addressId "7" at millis 1000 hashes the string "71000token".
		url.append(appConfig.deleteShipAddressUrl)
				.append("?siteid=").append(AppConfig.siteId)
					.append("&clienttype=").append(AppConfig.clientType)
					  .append("&uuid=").append(AppConfig.deviceId)
					.append("&version=").append(AppConfig.appVersion)
					.append("&loginid=").append(loginId)
					.append("&addressid=").append(addressId)
					.append("&currenttime=").append(time.getTime())
					.append("&token=").append(md5Hex(addressId + time.getTime() + "token"));
		return url.toString();
	}
	
	
	/**
	 * 修改默认收货地址URL
	 */
	public String buildChangeDefaultAddressUrl(String loginId, String addressId) {
		// Computes the token exactly as buildDeleteShipAddressUrl does, so only the endpoint tells
		// the two requests apart for the same address and millisecond.
		Date time = new Date();
		StringBuilder url = new StringBuilder();
		url.append(appConfig.changeDefaultAddressUrl)
					.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
					.append("&uuid=").append(AppConfig.deviceId)															  
					 .append("&version=").append(AppConfig.appVersion)
					 .append("&loginid=").append(loginId)
					 .append("&addressid=").append(addressId)
					 .append("&currenttime=").append(time.getTime())
					 .append("&token=").append(md5Hex(addressId + time.getTime() +"token"));
		return url.toString();
	}
	
	

	/**
	 * 修改收货地址URL
	 */
	public String buildChangeAddressUrl(String loginId, String customName,
			String customPhone, String provinceName, String provinceCode,
			String cityName, String cityCode, String areaName,
			String areaCode, String address, String zipCode, String addressId,
			int isDefaultAddress) {
		// The token covers only customPhone + addressId + millis + "token"; the other address
		// fields are sent but not hashed. For example, phone "138", addressId "7" and millis 1000
		// hash the string "13871000token".
		Date time = new Date();
		StringBuilder url = new StringBuilder();
		// Names and codes go out under their own keys: provinceName as provinces, areaName as
		// district, areaCode as districtcode, address as addressdetail and zipCode as postcode.
		url.append(appConfig.changeAddressUrl)
				.append("?siteid=").append(AppConfig.siteId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&uuid=").append(AppConfig.deviceId)
				    .append("&version=").append(AppConfig.appVersion)
				.append("&loginid=").append(loginId)
					.append("&name=").append(customName)
				.append("&phone=").append(customPhone)
				.append("&provinces=").append(provinceName).append("&city=")
				.append(cityName).append("&district=").append(areaName)
				    .append("&provincescode=").append(provinceCode)
				.append("&citycode=").append(cityCode)
						 .append("&districtcode=").append(areaCode)
						 .append("&addressdetail=").append(address)
					.append("&postcode=").append(zipCode)
					  .append("&addressid=").append(addressId)
						.append("&isdefaultaddress=").append(isDefaultAddress) // 是否默认收货地址
						.append("&currenttime=").append(time.getTime())
						.append("&token=").append(md5Hex(customPhone + addressId + time.getTime() + "token"));
		return url.toString();
	}

	

	
	/**
	 * 删除订单URL
	 */
	public String buildDeleteOrderUrl(String loginId, String orderId) {
		Date time = new Date();
		StringBuilder url = new StringBuilder();
		// The hash is computed before the URL is built, from the same Date whose getTime() is
		// appended as currenttime. For example, orderId "3" at millis 1000 hashes the string
		// "31000token".
		String strText = md5Hex(orderId + time.getTime() + "token");
		url.append(appConfig.deleteOrderUrl)
				    .append("?siteid=").append(AppConfig.siteId)
					.append("&uuid=").append(AppConfig.deviceId)
					.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&loginid=").append(loginId)
					.append("&orderid=").append(orderId)
					.append("&currenttime=").append(time.getTime())
						.append("&token=").append(strText);
		return url.toString();
	}


	/**
	 * 订单列表URL
	 */
	public String buildOrderListUrl(String loginId, String payFlag,
			int pageNum, int pageSize) {
		// No timestamp or token is added; payFlag goes out as ispay, and paging comes from the
		// caller's pageNum and pageSize.
		StringBuilder url = new StringBuilder();
		url.append(appConfig.orderListUrl)
				    .append("?siteid=").append(AppConfig.siteId)
						.append("&uuid=").append(AppConfig.deviceId)
						.append("&clienttype=").append(AppConfig.clientType)
						.append("&version=").append(AppConfig.appVersion)
					.append("&loginid=").append(loginId)
				.append("&ispay=").append(payFlag)
				.append("&pagenum=").append(pageNum)
						.append("&pagesize=").append(pageSize);
		return url.toString();
	}

	/**
	 * 订单详情URL
	 */
	public String buildOrderListDetailUrl(String loginId, String orderId) {
		StringBuilder url = new StringBuilder();
		// A read-only lookup: orderid and loginid are sent with no token.
		url.append(appConfig.orderListDetailUrl)
					.append("?siteid=").append(AppConfig.siteId)
						.append("&uuid=").append(AppConfig.deviceId)
					.append("&clienttype=").append(AppConfig.clientType)
					  .append("&version=").append(AppConfig.appVersion)
					.append("&orderid=").append(orderId)
					  .append("&loginid=").append(loginId);
		return url.toString();
	}

	/**
	 * 提交订单URL
	 */
	public String buildSubmitOrderUrl(String loginId, String goodsId,
			int allsendPrice, int num, float allPrice, String customName,
			String phone, String address, String remark1) {
		// Read once, so the currenttime parameter and the hashed millis are identical.
		Date time = new Date();
		StringBuilder url = new StringBuilder();
		// allPrice (a float) is written by StringBuilder.append and hashed through String.valueOf;
		// both give the same text, e.g. 12.5f becomes "12.5". With goodsId "g1", num 2 and millis
		// 1000, the hash input is "g1212.51000token". allsendPrice is sent as express, and fptt is
		// appended with no value.
		url.append(appConfig.submitOrderUrl)
				    .append("?siteid=").append(AppConfig.siteId)
					.append("&uuid=").append(AppConfig.deviceId)
					.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&gid=").append(goodsId)
					.append("&number=").append(num)
						.append("&allprice=").append(allPrice)
					.append("&loginid=").append(loginId)
					.append("&express=").append(allsendPrice)
					.append("&name=").append(customName)
					.append("&phone=").append(phone).append("&place=")
					.append(address).append("&fptt=")
					.append("&postcode=").append(remark1)
					.append("&currenttime=").append(time.getTime())
					.append("&token=").append(md5Hex(goodsId + String.valueOf(num) + String.valueOf(allPrice) + time.getTime() + "token"));
		return url.toString();
	}

	/**
	 * 订单支付URL
	 */
	public String buildUpdateOrderPayUrl(String loginId, String orderNo,
			String allPrice) {
		// paytime and currenttime both take the millisecond value from this one Date.
		Date time = new Date();
		StringBuilder url = new StringBuilder();
		// allPrice is a String here, so it is hashed exactly as the caller formatted it. For
		// example, orderNo "9", allPrice "12.5" and millis 1000 hash the string "912.51000token".
		url.append(appConfig.updateOrderPayUrl)
				   .append("?siteid=").append(AppConfig.siteId)
					.append("&uuid=").append(AppConfig.deviceId)
					.append("&clienttype=").append(AppConfig.clientType)
					.append("&version=").append(AppConfig.appVersion)
					.append("&allprice=").append(allPrice)
					.append("&loginid=").append(loginId)
					.append("&orderid=").append(orderNo)
					.append("&paytime=").append(time.getTime())
						.append("&currenttime=").append(time.getTime())
						.append("&token=").append(md5Hex(orderNo + allPrice + time.getTime() + "token"));
		return url.toString();
	}
	
	/**
	 * Returns the MD5 digest of the UTF-8 bytes of input as 32 lowercase hex characters. Both
	 * checked exceptions are rethrown unchecked, because every Java platform must provide MD5 and
	 * UTF-8. A null input throws NullPointerException at getBytes.
	 */
	public String md5Hex (String input) {
        byte[] digest = null;
       try {
          MessageDigest md = MessageDigest.getInstance("MD5");
          digest = md.digest(input.getBytes("UTF-8"));
      } catch (NoSuchAlgorithmException e) {
           throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
          throw new RuntimeException("Huh, UTF-8 should be supported?", e);
       }
        // Capacity is two characters per digest byte; MD5 gives 16 bytes, so 32.
        StringBuilder hash = new StringBuilder(digest.length * 2);
       for (byte b : digest) {
           // b & 0xFF maps the signed byte to 0..255. Values below 16 would print as a single hex
           // digit, so a leading 0 keeps each byte two characters wide: byte 0x0A gives "0a", and
           // byte -1 gives "ff".
           if((b&0xFF)<0x10)
            	hash.append("0");
           hash.append(Integer.toHexString(b&0xFF));
       }
        return hash.toString();
    }
	
	
}
