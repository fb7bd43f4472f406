/*
 * Static helpers that keep small settings and counters in separate private SharedPreferences
 * files, one file per group, and each setter commits synchronously before it returns. When nothing
 * is stored, readers fall back to defaults: an empty string for strings, false for flags, 0 for
 * counts and times, and "0" for the refuse and delay markers. The comment and launch counters are
 * read-modify-write: each setter reads the current value through its getter and writes back that
 * value plus one.
 */
package com.talririx.merchant.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lanvevan.android.tools.ykLog;

public class SharePreferenceHelper {

	/*
	 * 从xml文档里读取保存的屏幕尺寸
	 */
	public static String getScreenSize(Context context) {
		SharedPreferences sp = context.getSharedPreferences("screensize",
				Context.MODE_PRIVATE);
		return sp.getString("screensize", "");
	}

	public static void setScreenSize(Activity act, String screensize) {
		SharedPreferences sp = act.getSharedPreferences("screensize",
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("screensize", screensize);
		editor.commit();
	}

	public static boolean getGuidePageState(Context context) {
		SharedPreferences sp = context.getSharedPreferences("GuidePageState",
				Context.MODE_PRIVATE);
		return sp.getBoolean("state", false);
	}

	public static void setGuidePageState(Context context, boolean state) {
		SharedPreferences sp = context.getSharedPreferences("GuidePageState",
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("state", state);
		editor.commit();
	}

	/**
	 * Block flags share the BlockPointState file keyed by blockId, so each id has its own flag,
	 * and an id that was never set reads as false.
	 */
	public static void setBlockPointState(Context context, String blockId,
			boolean value) {
		SharedPreferences sp = context.getSharedPreferences("BlockPointState",
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(blockId, value);
		editor.commit();
	}

	public static boolean getBlockPointState(Context context, String blockId) {
		SharedPreferences sp = context.getSharedPreferences("BlockPointState",
				Context.MODE_PRIVATE);
		return sp.getBoolean(blockId, false);
	}

	/**
	 * Update times live in their own file under the same blockId keys, so a block's flag and its
	 * time are stored apart from each other.
	 */
	public static void setBlockPointUpdateTime(Context context, String blockId,
			String time) {
		SharedPreferences sp = context.getSharedPreferences(
				"BlockPointUpdateTime", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(blockId, time);
		editor.commit();
	}

	public static String getBlockPointUpdateTime(Context context, String blockId) {
		SharedPreferences sp = context.getSharedPreferences(
				"BlockPointUpdateTime", Context.MODE_PRIVATE);
		return sp.getString(blockId, "");
	}

	public static void setRentCarProtocol(Context context, String RentcarProtocol) {
		SharedPreferences sp = context.getSharedPreferences(
				"RentcarProtocol", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("URL", RentcarProtocol);
		editor.commit();
	}
	public static String getRentCarProtocol(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"RentcarProtocol", Context.MODE_PRIVATE);
		return sp.getString("URL", "");
	}
	
	/**
	 * Each call stores one more than the current count: 0 becomes 1 on the first call, then 1
	 * becomes 2 on the next.
	 */
	public static void setCommentForFirstTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"commentForFirstTime", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		int commentFlag = getCommentForFirstTime(context);
		commentFlag += 1;
		editor.putInt("comment", commentFlag);
		editor.commit();
	}

	public static int getCommentForFirstTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"commentForFirstTime", Context.MODE_PRIVATE);
		ykLog.d("evaluate", String.valueOf(sp.getInt("comment", 0)));
		return sp.getInt("comment", 0);
	}

	/**
	 * One commit stores both the incremented launch count and the current time in milliseconds, so
	 * after the third call launchTime is 3 and launchDate holds that call's time.
	 */
	public static void setLaunchTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences("launchTime",
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		int launchTime = SharePreferenceHelper.getLaunchTime(context);
		launchTime += 1;
		editor.putInt("launchTime", launchTime);
		editor.putLong("launchDate", System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * Returns 0 until setLaunchTime has run once.
	 */
	public static long getLaunchDate(Context context) {
		SharedPreferences sp = context.getSharedPreferences("launchTime",
				Context.MODE_PRIVATE);
		ykLog.d("evaluate", String.valueOf(sp.getLong("launchDate", 0)));
		return sp.getLong("launchDate", 0);
	}

	public static int getLaunchTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences("launchTime",
				Context.MODE_PRIVATE);
		ykLog.d("evaluate", "launchTime = " + sp.getInt("launchTime", 0));
		return sp.getInt("launchTime", 0);
	}

	/**
	 * The refuse and delay setters only ever write "1", and their getters return "0" until that
	 * happens.
	 */
	public static void setRefuseEvaluate(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"refuse", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("refuse","1");
		editor.commit();
	}
	public static String getRefuseEvaluate(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"refuse", Context.MODE_PRIVATE);
		ykLog.d("evaluate", "refuseEvaluate = " + sp.getString("refuse", "0"));
		return sp.getString("refuse", "0");
	}
	
	public static String getDelayEvaluate(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"delay", Context.MODE_PRIVATE);
		ykLog.d("evaluate", "delayEvaluate = " + sp.getString("delay", "0"));
		return sp.getString("delay", "0");
	}
	
	public static void setDelayEvaluate(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"delay", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("delay","1");
		editor.commit();
	}
	
	/**
	 * The delay time sits in a file apart from the delay marker, so setDelayEvaluate and
	 * setDelayDate are separate calls, and either can be stored without the other.
	 */
	public static void setDelayDate(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"delayDate", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong("delayTime", System.currentTimeMillis());
		editor.commit();
	}
	/**
	 * The stored long is boxed on return and is 0 if no delay time was saved.
	 */
	public static Long getDelayDate(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"delayDate", Context.MODE_PRIVATE);
		long delayTime = sp.getLong("delayTime", 0);
		ykLog.d("evaluate", "delayDate = "+delayTime);
		return delayTime;
	}
}
