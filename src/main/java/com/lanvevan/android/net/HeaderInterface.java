/*
 * Supplies, for a given activity, the preset headers each request sends.
 */
package com.lanvevan.android.net;

import android.app.Activity;

import java.util.HashMap;

/**
 * 提供每个请求预设的header
 */
public interface HeaderInterface {
	HashMap<String, String> initHeader(Activity activity);
}
