/*
 * Sends the caller's parameter map, kept by reference, to sendmsg under Constant.API_URL, using
 * whatever getHttpType it inherits instead of forcing GET; getModel returns a new BaseBean with
 * "code" each call. Changes made to the map before sending are therefore included.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.common.Constant;

import java.util.HashMap;

public class ValidateCodeNetHelper extends BaseNetHelper {
	private BaseActivity activity;
	private HashMap<String, String> hashMap;

	public ValidateCodeNetHelper(BaseActivity context,
			HashMap<String, String> hashMap) {
		super(context);
		this.activity=context;
		this.hashMap = hashMap;
	}

	@Override
	public HashMap<String, String> initParameter() {
		return hashMap;
	}

	@Override
	public Object getModel() {
		return new BaseBean("code");
	}

	@Override
	public String initServerUrl() {
		return Constant.API_URL + "merchant/res/sendmsg";
	}

}
