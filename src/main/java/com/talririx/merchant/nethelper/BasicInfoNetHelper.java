/*
 * Sends a GET to the URL given by the caller, used as is with no parameter map. The reply is
 * parsed into a BasicInfoBean tagged with action code "basic".
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.BasicInfoBean;

import java.util.HashMap;

public class BasicInfoNetHelper extends BaseNetHelper {
	private String url;

	public BasicInfoNetHelper(BaseActivity activity, String url) {
		super(activity);
		this.url = url;
	}

	@Override
	public String initServerUrl() {
		return url;
	}

	@Override
	public int getHttpType() {
		return HTTP_TYPE_GET;
	}

	@Override
	public HashMap<String, String> initParameter() {
		return null;
	}

	@Override
	public Object getModel() {
		return new BasicInfoBean("basic");
	}

}
