package com.talririx.merchant.common;

import android.app.Activity;

import com.lanvevan.android.net.HeaderInterface;
import com.lanvevan.android.tools.GetPhoneState;
import com.lanvevan.android.tools.Tools;
import com.lanvevan.android.tools.ykLog;

import java.util.HashMap;

/**
 * Supplies request headers from one lazily created shared instance; initHeader refills the same
 * map on each call with the platform, device ids and a fresh timestamp, and returns that map
 * itself.
 */
public final class NetHeaderHelper implements HeaderInterface {
	private static NetHeaderHelper instance = null;

	protected HashMap<String, String> headers = new HashMap<String, String>();

	public synchronized static NetHeaderHelper getInstance() {
		if (instance == null) {
			instance = new NetHeaderHelper();
		}
		return instance;
	}

	@Override
	public HashMap<String, String> initHeader(Activity act) {
		headers.put("platform", "android");
		headers.put("udid", GetPhoneState.getUdid(act));
		headers.put("mac", GetPhoneState.getLocalMacAddress(act));
		// The time is read anew on every call, so a map kept from an earlier call changes when
		// initHeader runs again.
		Long timeStamp = Tools.getNowTimeStamp();
		String timeStr = String.valueOf(timeStamp);
		headers.put("time", timeStr);
		ykLog.e("headers", "headers: " + headers);
		return headers;
	}
}
