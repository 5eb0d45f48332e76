/*
 * Stand-in for the location SDK's (com.baidu.location) listener, which no registry serves.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
