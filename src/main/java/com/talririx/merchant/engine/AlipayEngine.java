package com.talririx.merchant.engine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * Pays through Alipay. The SDK call blocks until the payment ends, so it runs on its own thread;
 * the listener hears the outcome on the main thread.
 */
public class AlipayEngine {
	private Activity activity;
	private String subject;
	private String body;
	private String price;
	private String tradeNo;
	private iOnPayedListener listener;

	public interface iOnPayedListener {
		/** Paid, but the result is still being confirmed (8000). */
		void onPayComplete();

		void onPaySuccess();

		void onPayFailed();
	}

	public AlipayEngine(Activity activity, String subject, String body, String price, String tradeNo) {
		this.activity = activity;
		this.subject = subject;
		this.body = body;
		this.price = price;
		this.tradeNo = tradeNo;
	}

	public void setListener(iOnPayedListener listener) {
		this.listener = listener;
	}

	public void pay() {
		// Each value goes between double quotes exactly as it was given.
		final String orderInfo = "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject
				+ "\"&body=\"" + body + "\"&total_fee=\"" + price + "\"";
		// The handler is bound to the main looper, so the listener runs there whichever thread
		// calls pay.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Blocks only this worker thread until the payment ends.
				final String status = getResultStatus(new PayTask(activity).pay(orderInfo, true));
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The listener is read when the result arrives, so one set or cleared
						// after pay() still counts.
						if (listener == null) {
							return;
						}
						// 9000 paid, 8000 paid but not yet confirmed; anything else did not pay.
						if ("9000".equals(status)) {
							// The status strings are compared literally; a null status falls
							// through to onPayFailed.
							listener.onPaySuccess();
						} else if ("8000".equals(status)) {
							listener.onPayComplete();
						} else {
							listener.onPayFailed();
						}
					}
				});
			}
		}).start();
	}

	/** The value of resultStatus={...} in the SDK's answer, or null when it has none. */
	private static String getResultStatus(String result) {
		// Parts of the answer are separated by ";". The first part shaped like resultStatus={...}
		// wins.
		if (result == null) {
			return null;
		}
		for (String part : result.split(";")) {
			if (part.startsWith("resultStatus={") && part.endsWith("}")) {
				// For example, "resultStatus={9000}" gives "9000".
				return part.substring("resultStatus={".length(), part.length() - 1);
			}
		}
		// A null status here makes pay report onPayFailed.
		return null;
	}
}
