package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the payment SDK's PayTask (com.alipay.sdk.app), a billing service that cannot be reached here.
 * pay() takes no money: it answers unpaid, resultStatus 6001 (the payer left without paying). Only a test's own
 * call to answerNextPaid() makes the next pay() answer paid, resultStatus 9000.
 */
public class PayTask {

	private static boolean nextPaid;

	public PayTask(Activity activity) {
	}

	/** The SDK's answer: "resultStatus={code};memo={...};result={...}". */
	public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
		String status;
		synchronized (PayTask.class) {
			status = nextPaid ? "9000" : "6001";
			nextPaid = false;
		}
		return "resultStatus={" + status + "};memo={};result={" + orderInfo + "}";
	}

	/** For tests only: the next pay() answers paid. */
	public static synchronized void answerNextPaid() {
		nextPaid = true;
	}
}
