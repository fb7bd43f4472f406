/*
 * Sends a GET to the caller's URL and parses the reply into a RecordBean whose action code the
 * caller also chooses. One helper can therefore serve several record requests, whose replies the
 * receiving fragment tells apart by that code.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.RecordBean;

import java.util.HashMap;

public class RecordNetHelper extends BaseNetHelper {
	private BaseActivity activity;
	private BaseFragment fragment;
	private String url;
	private String actionCode;

	public RecordNetHelper(BaseActivity activity, BaseFragment fragment,
			String url, String actionCode) {
		super(activity, fragment);
		this.activity = activity;
		this.fragment = fragment;
		this.url = url;
		this.actionCode = actionCode;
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
		return new RecordBean(actionCode);
	}

	@Override
	public int getHttpType() {
		return HTTP_TYPE_GET;
	}

}
