package com.talririx.merchant.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps login data (token, refresh token, weblogId and registerId) in the private "USER"
 * SharedPreferences file behind one lazily created instance. Only the first getInstance call uses
 * its context; later calls return that same instance whatever context they pass. Each setter
 * commits at once.
 */
public class UserHelper {
	
	private static String USER = "USER";
	private static UserHelper userHelper;
	private static SharedPreferences preferences;
	private Context context;
	private String registerId;

	public String getRegisterId() {
		return UserHelper.preferences.getString("registerId", "");
	}

	public void setRegisterId(String registerId) {
		UserHelper.preferences.edit().putString("registerId", registerId).commit();
	}

	private UserHelper(Context context) {
		this.context = context.getApplicationContext();
		// The static preferences are assigned only once, by the first instance, from the
		// application context.
		preferences = this.context.getSharedPreferences(USER, Context.MODE_PRIVATE);
	}

	public static UserHelper getInstance(Context context) {
		if (userHelper == null) {
			userHelper = new UserHelper(context);
		}
		return userHelper;
	}

	//判读是否登陆
	public boolean isLogin() {
		// Being logged in means only that a non-empty token is stored.
		return !getToken().equals("");
	}

	public void loginOut() {
		// clear() wipes the whole USER file, so logging out also removes registerId, weblogId and
		// the refresh token, not just the token.
		preferences.edit().clear().commit();
	}

	public String getWeblogId() {
		return preferences.getString("weblogId", "");
	}

	public void setWeblogId(String weblogId) {
		preferences.edit().putString("weblogId", weblogId).commit();
	}

	public String getToken() {
		return preferences.getString("token", "");
	}

	public void setToken(String token) {
		preferences.edit().putString("token", token).commit();
	}

	public String getRefreshToken() {
		return preferences.getString("refreshToken", "");
	}

	public void setRefreshToken(String refreshToken) {
		preferences.edit().putString("refreshToken", refreshToken).commit();
	}

}
