package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * The refund id made for a sold card.
 */
public class GetRefundIdBean extends BaseBean {
	/**
	 * Stays null when the answer has no refund_id key.
	 */
	private String refund_id;

	public GetRefundIdBean(String actionCode) {
		super(actionCode);
	}

	public String getRefund_id() {
		return refund_id;
	}

	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}
}
