/*
 * Small stand-in for the ShareSDK social sign-in library (cn.sharesdk), which no registry serves.
 * Names the Sina Weibo platform for ShareSDK.getPlatform.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

	public static final String NAME = "SinaWeibo";
}
