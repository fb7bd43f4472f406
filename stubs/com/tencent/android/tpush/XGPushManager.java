// Stand-in for the push service SDK: there is no push server here, so every registration fails
// as an unreachable service does; the account bound to the device is kept.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {
	private static String account;

	/**
	 * Always fails; the SDK's onSuccess gives a token.
	 */
	public static void registerPush(Context context, XGIOperateCallback callback) {
		String msg = "push service unreachable";
		if (XGPushConfig.debug) {
			Log.d("XGPush", "register failed: " + msg);
		}
		if (callback != null) {
			// -1: no push server could be reached
			callback.onFail(context, -1, msg);
		}
	}

	/** Binds the device to an account; nothing is sent, as no server is reachable. */
	public static void registerPush(Context context, String account) {
		XGPushManager.account = account;
		registerPush(context, (XGIOperateCallback) null);
	}
}
