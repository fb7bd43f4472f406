// Stand-in for the Alipay SDK: no payment can be made here, so pay() answers a cancelled payment
// (6001) unless a test sets another status; it keeps the last order it was asked to pay.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static volatile String resultStatus = "6001";
	private static volatile String lastOrder;

	/**
	 * The activity is ignored here, unlike in the SDK.
	 */
	public PayTask(Activity activity) {
	}

	/** Blocks like the SDK does, so call it off the main thread. */
	public String pay(String orderInfo, boolean showLoading) {
		lastOrder = orderInfo;
		String status = resultStatus;
		String memo = "6001".equals(status) ? "cancelled" : "";
		return "resultStatus={" + status + "};memo={" + memo + "};result={}";
	}

	/** The order string of the last pay() call, or null. */
	public static String getLastOrder() {
		return lastOrder;
	}

	/** Status the next pay() calls answer with (a test's own call only; "6001" by default). */
	public static void setResultStatus(String status) {
		resultStatus = status;
	}
}
