/*
 * Gives the current Unix time in whole seconds, truncated from milliseconds.
 */
package com.lanvevan.android.tools;

public class Tools {

	/** 当前时间戳(秒) */
	public static Long getNowTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}
}
