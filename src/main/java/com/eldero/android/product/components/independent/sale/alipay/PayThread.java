/*
 * Runs the SDK's blocking pay call off the main thread and posts the resultStatus it extracts to
 * the manager's handler.
 */
package com.eldero.android.product.components.independent.sale.alipay;

import com.alipay.sdk.app.PayTask;

/**
 * Runs one payment and hands the SDK's resultStatus to the manager's handler.
 */
class PayThread extends Thread {

	final AlipayManager manager;
	final String orderInfo;

	PayThread(AlipayManager manager, String orderInfo) {
		this.manager = manager;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		String result = new PayTask(manager.activity).pay(orderInfo, true);
		// For a result like resultStatus={9000};memo={}, start lands just past the opening brace
		// and the substring ends at the next '}', which gives "9000".
		int start = result.indexOf("resultStatus={") + "resultStatus={".length();
		String status = result.substring(start, result.indexOf('}', start));
		manager.handler.obtainMessage(AlipayManager.MSG_PAY_RESULT, status).sendToTarget();
	}
}
