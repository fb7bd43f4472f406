/*
 * Response bean that passes its action code to BaseBean and holds the WeChat pay parameters parsed
 * into WxParamData.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * WeChat pay parameters for a card refund.
 */
public class WxParamBean extends BaseBean {
	private WxParamData data;

	public WxParamBean(String actionCode) {
		super(actionCode);
	}

	public WxParamData getData() {
		return data;
	}

	public void setData(WxParamData data) {
		this.data = data;
	}
}
