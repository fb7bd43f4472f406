/*
 * GET request helper built with both an activity and a fragment, both handed to BaseNetHelper; the
 * URL comes from the caller, there are no parameters, and getModel builds a new SelledBean with
 * "selled" on every call, ignoring setModel.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.SelledBean;

import java.util.HashMap;

public class SelledNetHelper extends BaseNetHelper {

	private String url;

	public SelledNetHelper(BaseActivity context, BaseFragment fragment, String url) {
		super(context, fragment);
		this.url = url;
	}

	@Override
	public String initServerUrl() {
		return url;
	}

	@Override
	public Object getModel() {
		return new SelledBean("selled");
	}

	@Override
	public int getHttpType() {
		return HTTP_TYPE_GET;
	}

	@Override
	public HashMap<String, String> initParameter() {
		return null;
	}

}
