/*
 * Sends a GET to the caller's URL for one of CashFragment's three lists. The type value given at
 * construction picks the bean class used to parse the reply.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.KetiBean;
import com.talririx.merchant.bean.TixianedBean;
import com.talririx.merchant.bean.TixianzhongBean;
import com.talririx.merchant.fragment.CashFragment;

import java.util.HashMap;

public class KetiNetHelper extends BaseNetHelper {
	private String url;
	private int type;

	public KetiNetHelper(BaseActivity activity, BaseFragment fragment,
			int type, String url) {
		super(activity, fragment);
		this.url = url;
		this.type = type;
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
		// TYPE_CAN gives a KetiBean tagged "can" and TYPE_ING a TixianzhongBean tagged "ing". Any
		// other value, not only the third constant, gives a TixianedBean tagged "ed".
		return type == CashFragment.TYPE_CAN ? new KetiBean("can")
				: type == CashFragment.TYPE_ING ? new TixianzhongBean("ing")
						: new TixianedBean("ed");
	}

	@Override
	public int getHttpType() {
		return HTTP_TYPE_GET;
	}

}
