/*
 * Holds a paged sales result as strings (error code, message, total count, price sum and page
 * count) plus an array of SelledData rows; the action code is handed straight to the BaseBean
 * constructor.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

public class SelledBean extends BaseBean {
	private String error_code;
	private String msg;
	private String total_selled;
	private String sum_total_price;
	private String total_page;
	private SelledData[] data;

	public SelledBean(String actionCode) {
		super(actionCode);
		// Starting with an empty array makes getData return a zero-length array, not null, until
		// setData replaces it.
		this.data = new SelledData[0];
	}
	
	@Override
	public String getError_code() {
		return error_code;
	}

	@Override
	public void setError_code(String error_code) {
		this.error_code = error_code;
	}
	
	@Override
	public String getMsg() {
		return msg;
	}

	@Override
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public String getTotal_selled() {
		return total_selled;
	}

	public void setTotal_selled(String total_selled) {
		this.total_selled = total_selled;
	}

	public String getSum_total_price() {
		return sum_total_price;
	}

	public void setSum_total_price(String sum_total_price) {
		this.sum_total_price = sum_total_price;
	}

	public String getTotal_page() {
		return total_page;
	}

	public void setTotal_page(String total_page) {
		this.total_page = total_page;
	}
	
	public SelledData[] getData() {
		return data;
	}

	public void setData(SelledData[] data) {
		this.data = data;
	}
}
