/*
 * Holds an array of TixianzhongData, the row type TixianzhongBean holds singly; here the JSON data
 * value must be an array.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Withdrawals made, latest first.
 */
public class TixianedBean extends BaseBean {
	private TixianzhongData[] data;

	public TixianedBean(String actionCode) {
		super(actionCode);
	}

	public TixianzhongData[] getData() {
		return data;
	}

	public void setData(TixianzhongData[] data) {
		this.data = data;
	}
}
