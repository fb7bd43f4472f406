/*
 * Holds a single TixianzhongData; here the JSON data value must be an object, not an array as in
 * TixianedBean.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * The withdrawal under way.
 */
public class TixianzhongBean extends BaseBean {
	private TixianzhongData data;

	public TixianzhongBean(String actionCode) {
		super(actionCode);
	}

	public TixianzhongData getData() {
		return data;
	}

	public void setData(TixianzhongData data) {
		this.data = data;
	}
}
