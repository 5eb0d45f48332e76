package com.eldero.android.product.components.independent.sale.alipay;

import android.app.Activity;
import android.os.Handler;

/**
 * Pays an order through the payment SDK: buildOrderInfo describes what is paid, startPay pays it on a thread
 * of its own and answers on the handler with message MSG_PAY_RESULT holding the SDK's resultStatus ("9000"
 * paid).
 */
public class AlipayManager {

	public static final int MSG_PAY_RESULT = 456;

	final Activity activity;
	final Handler handler;

	public AlipayManager(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/** The order as the SDK takes it. */
	public String buildOrderInfo(String subject, String body, String price) {
		return "subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price + "\"";
	}

	public void startPay(String orderInfo) {
		new PayThread(this, orderInfo).start();
	}
}
