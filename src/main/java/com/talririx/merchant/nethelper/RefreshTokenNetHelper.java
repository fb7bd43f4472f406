/*
 * Sends the caller's parameter map to merchant/account/refresh-token and parses the reply into a
 * RefreshTokenBean.
 */
package com.talririx.merchant.nethelper;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.bean.RefreshTokenBean;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.UserHelper;

import java.util.HashMap;

public class RefreshTokenNetHelper extends BaseNetHelper {
	private HashMap<String, String> hashMap;

	public RefreshTokenNetHelper(BaseActivity activity,
			HashMap<String, String> hashMap) {
		super(activity);
		this.hashMap = hashMap;
	}

	@Override
	public String initServerUrl() {
		return Constant.API_URL
				+ "merchant/account/refresh-token";
	}

	@Override
	public HashMap<String, String> initParameter() {
		return hashMap;
	}

	@Override
	public Object getModel() {
		return new RefreshTokenBean("refreshToken");
	}

	@Override
	public void requestSuccess(Object obj) {
		// Only on error code "0" are both the access token and the refresh token replaced in
		// UserHelper, so later requests such as MessageFragment.refresh() sign with the new token.
		// On any other code the stored values stay as they were.
		RefreshTokenBean bean = (RefreshTokenBean) obj;
		if (bean.getError_code().equals("0")) {
			UserHelper.getInstance(activity).setToken(bean.getToken());
			UserHelper.getInstance(activity).setRefreshToken(
					bean.getRefresh_token());
		}
	}

}
