/*
 * A plain row of six String fields with a public no-arg constructor, which reflective filling
 * needs to create array elements. Setter names follow the JSON keys, for example pay_time maps to
 * setPay_time. Numeric values arrive as text, so a price of 30 becomes "30".
 */
package com.talririx.merchant.bean;

/**
 * One paid card row of takings or of a withdrawal.
 */
public class KetiData {
	private String card_img;
	private String card_no;
	private String price;
	private String given_price;
	private String customer_phone;
	private String pay_time;

	/**
	 * Must stay public and argument-free for getConstructor().newInstance() to build array
	 * elements.
	 */
	public KetiData() {
	}

	public String getCard_img() {
		return card_img;
	}

	public void setCard_img(String card_img) {
		this.card_img = card_img;
	}

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getGiven_price() {
		return given_price;
	}

	public void setGiven_price(String given_price) {
		this.given_price = given_price;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}
}
