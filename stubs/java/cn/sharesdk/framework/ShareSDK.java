/*
 * Small stand-in for the ShareSDK social sign-in library (cn.sharesdk), which no registry serves.
 * Only the members the app calls. No real sign-in: see Platform.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/** The sign-in platform with this NAME (SinaWeibo.NAME, QQ.NAME, ...). */
	public static Platform getPlatform(Context context, String name) {
		return new Platform(context, name);
	}

	/** The stand-in keeps no web cookies: nothing to clear. */
	public static void removeCookieOnAuthorize(boolean remove) {
	}
}
