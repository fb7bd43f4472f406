/*
 * Sends the caller's parameter map to merchant/account/info and parses the reply into an InfoBean
 * tagged "info". getHttpType is not overridden, so BaseNetHelper's default method applies.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.InfoBean;
import com.talririx.merchant.common.Constant;

import java.util.HashMap;

public class InfoNetHelper extends BaseNetHelper {
	private HashMap<String, String> hashMap;

	/**
	 * MessageFragment uses this fragment form and handles the "info" code in its
	 * onSuccessResponse. The other constructor passes only the activity to BaseNetHelper.
	 */
	public InfoNetHelper(BaseActivity activity, BaseFragment fragment,
			HashMap<String, String> hashMap) {
		super(activity, fragment);
		this.hashMap = hashMap;
	}

	public InfoNetHelper(BaseActivity activity, HashMap<String, String> hashMap) {
		super(activity);
		this.hashMap = hashMap;
	}

	@Override
	public String initServerUrl() {
		return Constant.API_URL + "merchant/account/info";
	}

	@Override
	public HashMap<String, String> initParameter() {
		return hashMap;
	}

	@Override
	public Object getModel() {
		return new InfoBean("info");
	}

}
