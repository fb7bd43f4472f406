/*
 * GET request helper taking an activity and a fragment, both passed to BaseNetHelper; the URL is
 * supplied by the caller, no parameters are sent, and getModel returns a fresh TixianBean with
 * "tixian" each call, ignoring setModel.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.TixianBean;

import java.util.HashMap;

public class TixianNetHelper extends BaseNetHelper {

	private String url;

	public TixianNetHelper(BaseActivity context,BaseFragment fragment, String url) {
		super(context, fragment);
		this.url = url;
	}

	@Override
	public String initServerUrl() {
		return url;
	}

	@Override
	public Object getModel() {
		return new TixianBean("tixian");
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
