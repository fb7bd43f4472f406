/*
 * Three String fields of one withdrawal with a public no-arg constructor, so it can be built as a
 * nested object or an array element; created_at stays raw text.
 */
package com.talririx.merchant.bean;

/**
 * One withdrawal.
 */
public class TixianzhongData {
	private String withdraw_no;
	private String price;
	private String created_at;

	public TixianzhongData() {
	}

	public String getWithdraw_no() {
		return withdraw_no;
	}

	public void setWithdraw_no(String withdraw_no) {
		this.withdraw_no = withdraw_no;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
}
