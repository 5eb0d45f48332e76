/*
 * Small stand-in for the ShareSDK social sign-in library (cn.sharesdk), which no registry serves.
 * Told when a platform action (such as authorize) ends.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

	void onComplete(Platform platform, int action, HashMap<String, Object> res);

	void onError(Platform platform, int action, Throwable t);

	void onCancel(Platform platform, int action);
}
