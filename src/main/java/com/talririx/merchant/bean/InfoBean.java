/*
 * Answer bean holding merchant_name, name and merchant_img as Strings, each filled through its
 * same-named setter and null until set.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Merchant account info shown in the message list's top card.
 */
public class InfoBean extends BaseBean {
	private String merchant_name;
	private String name;
	private String merchant_img;

	/**
	 * actionCode only goes to BaseBean; the three fields are left for the parser or callers to
	 * set.
	 */
	public InfoBean(String actionCode) {
		super(actionCode);
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMerchant_img() {
		return merchant_img;
	}

	public void setMerchant_img(String merchant_img) {
		this.merchant_img = merchant_img;
	}
}
