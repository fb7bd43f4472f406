/*
 * Holds an array of RecordData rows; under ParserFactory's rules each element needs a public
 * no-arg constructor.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Records of a date range.
 */
public class RecordBean extends BaseBean {
	private RecordData[] data;

	public RecordBean(String actionCode) {
		super(actionCode);
	}

	public RecordData[] getData() {
		return data;
	}

	public void setData(RecordData[] data) {
		this.data = data;
	}
}
