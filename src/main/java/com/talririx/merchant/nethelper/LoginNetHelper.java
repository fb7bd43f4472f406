/*
 * Sends the caller's parameter map to merchant/account/login and parses the reply into a LoginBean
 * with action code "major". getHttpType is not overridden, so BaseNetHelper's default method is
 * used.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.LoginBean;
import com.talririx.merchant.common.Constant;

import java.util.HashMap;

public class LoginNetHelper extends BaseNetHelper {
	private BaseActivity activity;
	private HashMap<String, String> hashMap;

	public LoginNetHelper(BaseActivity activity,HashMap<String, String> hashMap) {
		super(activity);
		this.activity = activity;
		this.hashMap = hashMap;
	}

	@Override
	public String initServerUrl() {
		return Constant.API_URL
				+ "merchant/account/login";
	}

	@Override
	public HashMap<String, String> initParameter() {
		return hashMap;
	}

	@Override
	public Object getModel() {
		return new LoginBean("major");
	}

}
