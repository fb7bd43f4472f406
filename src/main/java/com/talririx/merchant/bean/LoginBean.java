/*
 * Login answer carrying token and refresh_token as Strings alongside BaseBean's status fields;
 * either stays null when its key is absent or JSON null, since fill skips those.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Login answer: the token pair for later requests.
 */
public class LoginBean extends BaseBean {
	private String token;
	private String refresh_token;

	public LoginBean(String actionCode) {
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
