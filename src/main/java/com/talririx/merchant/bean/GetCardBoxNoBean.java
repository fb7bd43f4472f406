/*
 * Adds a card box number to BaseBean's status fields; setCardbox_no matches the JSON key
 * cardbox_no under ParserFactory's setter naming rule.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * The card box number of a customer.
 */
public class GetCardBoxNoBean extends BaseBean {
	private String cardbox_no;

	public GetCardBoxNoBean(String actionCode) {
		super(actionCode);
	}

	public String getCardbox_no() {
		return cardbox_no;
	}

	public void setCardbox_no(String cardbox_no) {
		this.cardbox_no = cardbox_no;
	}
}
