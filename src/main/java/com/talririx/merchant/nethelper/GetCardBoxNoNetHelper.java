/*
 * Sends a GET to the URL given by the caller, with no parameter map, and parses the reply into a
 * GetCardBoxNoBean tagged "no". Any query values must already be in the URL.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.GetCardBoxNoBean;

import java.util.HashMap;

public class GetCardBoxNoNetHelper extends BaseNetHelper {
	private String url;

	public GetCardBoxNoNetHelper(BaseActivity activity, String url) {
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
		return new GetCardBoxNoBean("no");
	}

}
