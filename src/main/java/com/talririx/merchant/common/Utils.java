/*
 * Static helpers shared by screens: a blank-string check, request signing, adding token and sign
 * to request parameters, title and back-button setup, and joining query strings onto URLs.
 * generateParamHashMap puts the token in before it signs, so the sign covers the token too.
 */
package com.talririx.merchant.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talririx.merchant.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.TreeMap;

public class Utils {

	public static boolean isNotNull(String str) {
		// Null, whitespace-only and the literal text "null" count as empty; the "null" comparison
		// uses the untrimmed string, so " null" counts as set.
		return str != null && str.trim().length() > 0 && !"null".equals(str);
	}

	/**
	 * 签名: md5 of every entry as key=value, sorted by key and joined with "&", so the order the
	 * map was filled in does not matter.
	 */
	public static String generateSign(HashMap<String, String> map) {
		StringBuilder sb = new StringBuilder();
		// The TreeMap copy sorts by key, so {b=2, a=1} becomes "a=1&b=2"; a null key throws in
		// TreeMap, and a null value is appended as "null".
		for (java.util.Map.Entry<String, String> entry : new TreeMap<String, String>(map).entrySet()) {
			if (sb.length() > 0) {
				sb.append("&");
			}
			sb.append(entry.getKey()).append("=").append(entry.getValue());
		}
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			StringBuilder hex = new StringBuilder();
			for (byte b : md5.digest(sb.toString().getBytes("UTF-8"))) {
				// b & 0xff turns each signed byte into 0..255, so %02x always writes two digits;
				// the 16 digest bytes give 32 hex characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// Every Java platform must provide MD5 and UTF-8, so this is not expected to run.
			throw new IllegalStateException(e);
		}
	}

	/** 加入token和签名 */
	public static HashMap<String, String> generateParamHashMap(HashMap<String, String> map, Activity activity) {
		// The caller's map is changed in place and returned; the token goes in before signing so
		// the sign covers it.
		map.put("token", UserHelper.getInstance(activity).getToken());
		map.put("sign", generateSign(map));
		return map;
	}

	/**
	 * The cast throws ClassCastException unless the view is a TextView.
	 */
	public static void setTitle(View view, String title) {
		((TextView) view).setText(title);
	}

	public static void setBackButton(final Activity activity) {
		View back = activity.findViewById(R.id.top_back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	public static String addUrl(String url, String params) {
		// ("a", "x=1") gives "a?x=1"; ("a?b=2", "x=1") gives "a?b=2&x=1"; ("a?", "x=1") and
		// ("a?b=2&", "x=1") add no separator.
		return url + (url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + params;
	}
}
