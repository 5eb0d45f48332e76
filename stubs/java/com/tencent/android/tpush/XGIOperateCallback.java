/*
 * Stand-in for the push SDK's (com.tencent.android.tpush) operation callback, which no registry serves.
 * Only the members the app calls.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {

	void onSuccess(Object data, int flag);

	void onFail(Object data, int errCode, String msg);
}
