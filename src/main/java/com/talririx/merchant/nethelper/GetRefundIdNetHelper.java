/*
 * Sends a GET to the caller's URL and parses the reply into a GetRefundIdBean tagged "id".
 * requestSuccess then hands that bean to the OnProcess callback.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.GetRefundIdBean;
import com.talririx.merchant.listener.OnProcess;

import java.util.HashMap;

public class GetRefundIdNetHelper extends BaseNetHelper {
	/**
	 * The row position is given at construction and passed back unchanged with the reply, so the
	 * callback can tell which row the reply belongs to.
	 */
	private int position;
	private OnProcess onProcess;
	private String url;

	public GetRefundIdNetHelper(BaseActivity activity, OnProcess onProcess,
			int position, String url) {
		super(activity);
		this.onProcess = onProcess;
		this.position = position;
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
	public int getHttpType() {
		return HTTP_TYPE_GET;
	}

	@Override
	public Object getModel() {
		return new GetRefundIdBean("id");
	}

	@Override
	public void requestSuccess(Object obj) {
		onProcess.onProcess(obj, position);
	}

}
