/*
 * Sends a GET to the URL that MessageFragment builds, with token and sign already in its query.
 * The reply is parsed into a MessageListBean tagged "message", the code that
 * MessageFragment.onSuccessResponse checks.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.MessageListBean;

import java.util.HashMap;

public class MessageNetHelper extends BaseNetHelper {
	private String url;

	public MessageNetHelper(BaseActivity activity, BaseFragment fragment,
			String url) {
		super(activity, fragment);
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
		return new MessageListBean("message");
	}

	@Override
	public int getHttpType() {
		return HTTP_TYPE_GET;
	}

}
