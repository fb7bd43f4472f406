/*
 * Card box history read from the JSON key logs, not data; each entry becomes a Log object.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * History of one card box.
 */
public class RefundBean extends BaseBean {
	private Log[] logs;

	public RefundBean(String actionCode) {
		super(actionCode);
	}

	public Log[] getLogs() {
		return logs;
	}

	public void setLogs(Log[] logs) {
		this.logs = logs;
	}
}
