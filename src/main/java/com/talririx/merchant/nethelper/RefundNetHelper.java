/*
 * Issues a GET to the caller-given URL with no parameters; getModel returns a new RefundBean built
 * with "refund" on every call, so any model stored through setModel is ignored.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.RefundBean;

import java.util.HashMap;

public class RefundNetHelper extends BaseNetHelper {

	private String url;

	public RefundNetHelper(BaseActivity context, String url) {
		super(context);
		this.url = url;
	}

	@Override
	public String initServerUrl() {
		return url;
	}

	@Override
	public Object getModel() {
		return new RefundBean("refund");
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
