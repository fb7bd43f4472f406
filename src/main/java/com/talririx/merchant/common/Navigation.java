package com.talririx.merchant.common;

import android.content.Intent;

import com.talririx.merchant.base.BaseActivity;
import com.lanvevan.android.tools.ykLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Navigation {

	public static final String INNER_PROTOCAL = "app:///";// app内部协议头

	public static final String BOTTOM_1 = "dishList";// 列表
	public static final String BOTTOM_2 = "discover";// 发现
	public static final String BOTTOM_3 = "me";// 我的
	public static final String BOTTOM_4 = "shoppigCar";// 购物车
	// 协议中的pagetype
	private static String INNER_PROTOCAL_DISHLIST_INDEX = "dishListIndex";// 首页协议
	private static String INNER_PROTOCAL_DISCOVER_INDEX = "discoverIndex";// 发现主页面协议
	private static String INNER_PROTOCAL_ME_INDEX = "meIndex";// 我的主页面协议
	private static String INNER_PROTOCAL_SHOPPINGCAR_INDEX = "shoppingCarIndex";// 购物车主页面协议
	private static String INNER_PROTOCAL_WEBVIEW = "webview";// 特殊界面——webView

	public static String PROTOCAL_DISHLIST_INDEX = INNER_PROTOCAL + INNER_PROTOCAL_DISHLIST_INDEX;

	public static String PROTOCAL_DISCOVER_INDEX = INNER_PROTOCAL + INNER_PROTOCAL_DISCOVER_INDEX;

	public static String PROTOCAL_ME_INDEX = INNER_PROTOCAL + INNER_PROTOCAL_ME_INDEX;

	public static String PROTOCAL_SHOPPINGCAR_INDEX = INNER_PROTOCAL + INNER_PROTOCAL_SHOPPINGCAR_INDEX;
	
	private static HashMap<String, Class<? extends BaseActivity>> classMap = new HashMap<String, Class<? extends BaseActivity>>(){
		private static final long serialVersionUID = 1L;
	};

	/*
	 * 使用哈西表保存key-value
	 */
	private static HashMap<String, String> paramMap;

	public static void toUrl(String url, final BaseActivity activity) {
		if (url == null || url.length() == 0) {
			ykLog.e("nav", "target url is null !");
			return;
		}
		Intent nextIntent = new Intent();
		ykLog.e("nav", "navUrl = " + url);// url=“app:///1234”

		url = url.trim();
		if (url.endsWith("&")) {
			url = url.substring(0, url.length() - 1);
		}
		if (url.startsWith("http://")) {
			String preUrl = url.split("http://")[1];
			if (!Utils.isNotNull(preUrl)) {
				ykLog.e("nav", "target preUrl is null !");
			}
		} else if (url.startsWith(INNER_PROTOCAL)) { // 判断是否是内部APP协议
			if (url.endsWith("?")) {
				url = url.substring(0, url.length() - 1);
			}
			String targetActivityString = null;// 类名
			if (url.contains("?")) {// 带参数的协议
				String[] paramStrings = url.split("[?]");// 以？为界限截取
				String paramString = paramStrings[1];
				targetActivityString = paramStrings[0].replace(INNER_PROTOCAL, "");
				ykLog.e("nav", "paramString = " + paramString);
				/*
				 * paramString分为多个断进行规整处理
				 */
				String[] preParams = paramString.split("&");
				ArrayList<String> paramArray = new ArrayList<String>(Arrays.asList(preParams));
				for (String item : paramArray) {
					item = item.replaceAll("&", "").replaceAll("[?]", "");
				}
				paramMap = new HashMap<String, String>();
				for (String string : paramArray) {
					// Entries with one or two "=" are kept: "id=7" stores id to "7" and "u=a=b"
					// stores u to "a=b", while "flag" and "k=" both split into one part and are
					// skipped, because split drops trailing empty strings.
					String[] kv = string.split("=");
					if (kv.length == 2 || kv.length == 3) {
						try {
							// 值中含有一个等号时拼回原值
							if (kv.length == 2) {
								// Values are URL-decoded as UTF-8, so "a%26b" is stored as "a&b";
								// keys stay undecoded, and a repeated key keeps its last value.
								string = URLDecoder.decode(kv[1], "UTF-8");
							} else {
								string = URLDecoder.decode(kv[1] + "=" + kv[2], "UTF-8");
							}
							paramMap.put(kv[0], string);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				targetActivityString = url.substring(INNER_PROTOCAL.length(), url.length());
				paramMap = new HashMap<String, String>();
			}
			ykLog.e("nav", "targetActivityString = " + targetActivityString);
			
			if (!targetActivityString.equals(INNER_PROTOCAL_DISHLIST_INDEX)
					&& !targetActivityString.equals(INNER_PROTOCAL_DISCOVER_INDEX)
					&& !targetActivityString.equals(INNER_PROTOCAL_ME_INDEX)) {
				targetActivityString.equals(INNER_PROTOCAL_SHOPPINGCAR_INDEX);
			}
		} 
	}
	     

	/**
	 * 针对跳转到webview的页面url再次整理
	 */
	public static String parseUrlForHTML5(String urlString, BaseActivity activity) {
		if (urlString == null || urlString.length() == 0) {
			return null;
		}
		// Adds the stored weblogId as sid, plus platform=android, through Utils.addUrl; if no
		// weblogId is stored, the sid value is empty.
		urlString = Utils.addUrl(urlString, "sid=" + UserHelper.getInstance(activity).getWeblogId() + "&platform=android");
		ykLog.e("main", "urlString = " + urlString);
		return urlString;
	}

	/**
	 * Description:判断是否是app内部的协议 <br>
	 * 
	 * @param url
	 * @return 是否以app内部协议头开头
	 */
	public static boolean isAppInnerProtocal(String url) {
		// Unlike toUrl, this does not check for null, so the url must be non-null.
		return url.startsWith(INNER_PROTOCAL);
	}
}
