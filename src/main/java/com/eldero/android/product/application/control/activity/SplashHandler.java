package com.eldero.android.product.application.control.activity;

import android.os.Handler;
import android.os.Message;

/**
 * SplashActivity's messages: MSG_OPEN_HOME opens the home screen. SplashModel's 123 (the images
 * are loaded) needs nothing here: they show at the next start.
 */
class SplashHandler extends Handler {

	static final int MSG_OPEN_HOME = 1;

	final SplashActivity owner;

	SplashHandler(SplashActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_OPEN_HOME) {
			owner.openHome();
		}
	}
}
