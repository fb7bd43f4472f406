/*
 * Has the same token pair shape as LoginBean in a separate type; a key that is absent or JSON null
 * leaves its field null, as fill skips it.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Refresh-token answer: the new token pair.
 */
public class RefreshTokenBean extends BaseBean {
	private String token;
	private String refresh_token;

	public RefreshTokenBean(String actionCode) {
		super(actionCode);
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}
}
