/*
 * A plain data holder for one record: ten string fields with a getter and setter each and no other
 * logic, so any value read back is exactly what was last set.
 */
package com.talririx.merchant.bean;

public class RecordData {
	private String log_id;
	/**
	 * price, given_price and refund_price are kept as text, not numbers, so any sum or comparison
	 * needs a parse first, and the caller must handle an empty or non-numeric string.
	 */
	private String price;
	private String log_type;
	private String created_at;
	private String customer_id;
	private String customer_phone;
	private String cardbox_no;
	private String given_price;
	private String refund_price;
	private String pay_type;

	/**
	 * The no-argument constructor sets nothing, so every field starts null until its setter runs.
	 */
	public RecordData() {
	}

	public String getLog_id() {
		return this.log_id;
	}

	public void setLog_id(final String log_id) {
		this.log_id = log_id;
	}

	public String getPrice() {
		return this.price;
	}

	public void setPrice(final String price) {
		this.price = price;
	}

	public String getLog_type() {
		return this.log_type;
	}

	public void setLog_type(final String log_type) {
		this.log_type = log_type;
	}

	public String getCreated_at() {
		return this.created_at;
	}

	public void setCreated_at(final String created_at) {
		this.created_at = created_at;
	}

	public String getCustomer_id() {
		return this.customer_id;
	}

	public void setCustomer_id(final String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_phone() {
		return this.customer_phone;
	}

	public void setCustomer_phone(final String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getCardbox_no() {
		return this.cardbox_no;
	}

	public void setCardbox_no(final String cardbox_no) {
		this.cardbox_no = cardbox_no;
	}

	public String getGiven_price() {
		return this.given_price;
	}

	public void setGiven_price(final String given_price) {
		this.given_price = given_price;
	}

	public String getRefund_price() {
		return this.refund_price;
	}

	public void setRefund_price(final String refund_price) {
		this.refund_price = refund_price;
	}

	public String getPay_type() {
		return this.pay_type;
	}

	public void setPay_type(final String pay_type) {
		this.pay_type = pay_type;
	}
}
