package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Cards on sale.
 */
public class OnSellBean extends BaseBean {
	private OnSellData[] data;

	public OnSellBean(String actionCode) {
		super(actionCode);
		// Starts empty, as the list is shown without checking the error code.
		this.data = new OnSellData[0];
	}

	public OnSellData[] getData() {
		return data;
	}

	/**
	 * A JSON null for data is skipped by the parser, so the empty array stays.
	 */
	public void setData(OnSellData[] data) {
		this.data = data;
	}
}
