/*
 * Stand-in for the map SDK's (com.baidu.lbsapi) general listener, which no registry serves.
 * Only the member the app implements.
 */
package com.baidu.lbsapi;

public interface MKGeneralListener {

	void onGetPermissionState(int state);
}
