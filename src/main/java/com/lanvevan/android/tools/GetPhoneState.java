/*
 * Reads device state through Android system services: whether a network is connected, the secure
 * Android ID and the Wi-Fi MAC address. Each method turns a missing value into a safe default
 * rather than null.
 */
package com.lanvevan.android.tools;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

public class GetPhoneState {

	/** 网络是否可用 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and no active network both count as unavailable.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 设备标识 */
	public static String getUdid(Activity activity) {
		String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null ID becomes an empty string, so callers need no null check.
		return id == null ? "" : id;
	}

	/** wifi的mac地址 */
	public static String getLocalMacAddress(Activity activity) {
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		// Returns empty text when the Wi-Fi service, the connection info or the address is absent.
		return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
	}
}
