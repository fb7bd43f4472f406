/*
 * Holds KetiData rows, the same row type as KetiBean, under the JSON key data.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Rows of one withdrawal.
 */
public class WithDrawBean extends BaseBean {
	private KetiData[] data;

	public WithDrawBean(String actionCode) {
		super(actionCode);
	}

	public KetiData[] getData() {
		return data;
	}

	public void setData(KetiData[] data) {
		this.data = data;
	}
}
