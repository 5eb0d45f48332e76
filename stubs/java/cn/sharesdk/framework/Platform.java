/*
 * Small stand-in for the ShareSDK social sign-in library (cn.sharesdk), which no registry serves.
 * A sign-in platform. authorize() signs in no one for real: it stores the user given by the Java
 * system properties sharesdk.userId, sharesdk.userName and sharesdk.userIcon (defaults below) in the
 * app's preferences for this platform and reports completion on the main thread; removeAccount forgets it.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

	public static final int ACTION_AUTHORIZING = 1;

	private final String name;
	private final SharedPreferences prefs;
	private PlatformActionListener listener;

	Platform(Context context, String name) {
		this.name = name;
		prefs = context.getSharedPreferences("sharesdk_" + name, Context.MODE_PRIVATE);
	}

	public String getName() {
		return name;
	}

	/** True once a user is signed in on this platform. */
	public boolean isValid() {
		return prefs.contains("userId");
	}

	public PlatformDb getDb() {
		return new PlatformDb(prefs);
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Signs the user out of this platform: what authorize stored is cleared. */
	public void removeAccount(boolean removeCookie) {
		prefs.edit().clear().commit();
	}

	public void authorize() {
		prefs.edit().putString("userId", System.getProperty("sharesdk.userId", "10001"))
				.putString("userName", System.getProperty("sharesdk.userName", "城市用户"))
				.putString("userIcon", System.getProperty("sharesdk.userIcon", "")).commit();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onComplete(Platform.this, ACTION_AUTHORIZING, new HashMap<String, Object>());
				}
			}
		});
	}
}
