package com.talririx.merchant.common;

import android.os.Environment;

public class Constant {
	public static String VER = "1.0.0";
	public static String API_URL = "https://api.merchant.example/";
	/**
	 * Fixed when the class loads, while initCachePath reads the storage directory again on each
	 * call; both end in "/talririx/".
	 */
	public static String CACHE_PATH = Environment.getExternalStorageDirectory()+"/talririx/";

	public static String LOCATION_ID = "";
	public static String BUILD_TIME = "08051007";
	public static int messageCount = 0;

	public static String initCachePath(){
		String sdpath = Environment.getExternalStorageDirectory().getPath();
		return sdpath + "/talririx/";
	}
}
