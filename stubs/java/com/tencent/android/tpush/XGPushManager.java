/*
 * Stand-in for the push SDK's (com.tencent.android.tpush) registration, which no registry serves.
 * Registration always succeeds at once: the callback's onSuccess gets a fixed token and flag 0.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

	public static final String TOKEN = "stand-in-token";

	public static void registerPush(Context context, XGIOperateCallback callback) {
		callback.onSuccess(TOKEN, 0);
	}
}
