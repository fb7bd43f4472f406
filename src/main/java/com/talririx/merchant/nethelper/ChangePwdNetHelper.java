/*
 * Sends the caller's parameter map to the address formed from Constant.API_URL and the forgepwd
 * string resource. The reply is parsed into a plain BaseBean with action code "major". getHttpType
 * is not overridden, so the method is BaseNetHelper's default.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.common.Constant;

import java.util.HashMap;

public class ChangePwdNetHelper extends BaseNetHelper {
	/**
	 * Kept so initServerUrl can read the string resource.
	 */
	private BaseActivity activity;
	private HashMap<String, String> hashMap;

	public ChangePwdNetHelper(BaseActivity activity,
			HashMap<String, String> hashMap) {
		super(activity);
		this.activity = activity;
		this.hashMap = hashMap;
	}

	@Override
	public String initServerUrl() {
		return Constant.API_URL
				+ activity.getResources().getString(R.string.forgepwd);
	}

	@Override
	public HashMap<String, String> initParameter() {
		return hashMap;
	}

	@Override
	public Object getModel() {
		return new BaseBean("major");
	}

}
