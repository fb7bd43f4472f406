/*
 * Issues a GET to the caller-given URL with no parameters; getModel returns a new plain BaseBean
 * built with "ok" on every call, so setModel has no effect.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.base.BaseNetHelper;

import java.util.HashMap;

public class TixianOKNetHelper extends BaseNetHelper {

	private String url;

	public TixianOKNetHelper(BaseActivity context, String url) {
		super(context);
		this.url = url;
	}

	@Override
	public String initServerUrl() {
		return url;
	}

	@Override
	public Object getModel() {
		return new BaseBean("ok");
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
