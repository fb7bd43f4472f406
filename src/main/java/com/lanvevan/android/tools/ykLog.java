/*
 * Forwards to android.util.Log only while AbsInitApplication.isDebug is true; String.valueOf turns
 * a null message into the text "null".
 */
package com.lanvevan.android.tools;

import android.util.Log;

import com.lanvevan.android.base.AbsInitApplication;

/**
 * 日志工具，只在 AbsInitApplication.isDebug 时输出
 */
public class ykLog {
	private static final String TAG = "yk";

	public static void d(String tag, String msg) {
		if (AbsInitApplication.isDebug) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (AbsInitApplication.isDebug) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (AbsInitApplication.isDebug) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	/**
	 * The single-argument form logs errors under this class's fixed TAG.
	 */
	public static void e(String msg) {
		e(TAG, msg);
	}
}
