package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Basic info of one card box: its balance.
 */
public class BasicInfoBean extends BaseBean {
	/**
	 * Kept as text, since the parser gives String setters the JSON value's toString.
	 */
	private String total_price;

	public BasicInfoBean(String actionCode) {
		super(actionCode);
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
}
