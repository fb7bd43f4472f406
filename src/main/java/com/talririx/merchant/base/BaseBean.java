package com.talririx.merchant.base;

import java.io.Serializable;

/**
 * Common part of every answer: the action code names the request, error_code and msg come from
 * the server ("0" is success).
 */
public class BaseBean implements Serializable {
	private String actionCode;
	private String error_code;
	private String msg;

	/**
	 * actionCode is set only here and has no setter, so the parser fills only error_code and msg.
	 */
	public BaseBean(String actionCode) {
		this.actionCode = actionCode;
	}

	public String getActionCode() {
		return actionCode;
	}

	public String getError_code() {
		return error_code;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
