/*
 * Sends a GET to the caller's URL with no parameter map and parses the reply into an OnSellBean
 * tagged "onSell". The activity and fragment go to BaseNetHelper and are also kept in fields here.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.OnSellBean;

import java.util.HashMap;

public class OnSellNetHelper extends BaseNetHelper {
	private BaseActivity activity;
	private BaseFragment fragment;
	private String url;

	public OnSellNetHelper(BaseActivity activity, BaseFragment fragment,
			String url) {
		super(activity, fragment);
		this.activity = activity;
		this.fragment = fragment;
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
		return new OnSellBean("onSell");
	}

	@Override
	public int getHttpType() {
		return HTTP_TYPE_GET;
	}

}
