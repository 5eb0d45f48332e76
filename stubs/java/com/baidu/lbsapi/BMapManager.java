/*
 * Stand-in for the map SDK's (com.baidu.lbsapi) manager, which no registry serves.
 * init always succeeds and calls the listener back with nothing.
 */
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		return true;
	}
}
