/*
 * Sends a GET to the URL given by the caller, with no parameter map, and parses the reply into a
 * plain BaseBean tagged "cancel". Any query values must already be in the URL.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.base.BaseNetHelper;

import java.util.HashMap;

public class FacePayCancelNetHelper extends BaseNetHelper {
	private String url;

	public FacePayCancelNetHelper(BaseActivity activity, String url) {
		super(activity);
		this.url = url;
	}

	@Override
	public String initServerUrl() {
		return url;
	}

	@Override
	public HashMap<String, String> initParameter() {
		return null;
	}

	@Override
	public Object getModel() {
		return new BaseBean("cancel");
	}

	@Override
	public int getHttpType() {
		return HTTP_TYPE_GET;
	}

}
