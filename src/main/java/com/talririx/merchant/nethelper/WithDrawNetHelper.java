/*
 * GET request helper taking an activity and a fragment, both handed to BaseNetHelper; the URL is
 * supplied by the caller, no parameters are sent, and getModel returns a fresh WithDrawBean with
 * "withdraw" each call, ignoring setModel.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.WithDrawBean;

import java.util.HashMap;

public class WithDrawNetHelper extends BaseNetHelper {

	private String url;

	public WithDrawNetHelper(BaseActivity context,BaseFragment fragment, String url) {
		super(context,fragment);
		this.url = url;
	}

	@Override
	public String initServerUrl() {
		return url;
	}

	@Override
	public Object getModel() {
		return new WithDrawBean("withdraw");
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
