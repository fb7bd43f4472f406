package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Message list answer.
 */
public class MessageListBean extends BaseBean {
	/**
	 * Null when data is missing or null in the answer.
	 */
	private MessageData[] data;

	public MessageListBean(String actionCode) {
		super(actionCode);
	}

	public MessageData[] getData() {
		return data;
	}

	public void setData(MessageData[] data) {
		this.data = data;
	}
}
