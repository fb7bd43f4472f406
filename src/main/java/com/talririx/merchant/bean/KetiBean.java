/*
 * Holds KetiData rows; under ParserFactory's rules each element needs KetiData's public no-arg
 * constructor.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Takings not yet withdrawn.
 */
public class KetiBean extends BaseBean {
	private KetiData[] data;

	public KetiBean(String actionCode) {
		super(actionCode);
	}

	public KetiData[] getData() {
		return data;
	}

	public void setData(KetiData[] data) {
		this.data = data;
	}
}
