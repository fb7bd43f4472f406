/*
 * Six String fields of one sold card, with a public no-arg constructor for reflective creation.
 * The id key fills the field through setId, and numeric values arrive as text, so 42 becomes "42".
 * Any key missing from the JSON leaves its field null.
 */
package com.talririx.merchant.bean;

/**
 * One sold card.
 */
public class SelledData {
	private String id;
	private String cardbox_no;
	private String card_img;
	private String total_price;
	private String customer_id;
	private String customer_phone;

	/**
	 * Must stay public and argument-free, as array filling calls getConstructor().newInstance().
	 */
	public SelledData() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCardbox_no() {
		return cardbox_no;
	}

	public void setCardbox_no(String cardbox_no) {
		this.cardbox_no = cardbox_no;
	}

	public String getCard_img() {
		return card_img;
	}

	public void setCard_img(String card_img) {
		this.card_img = card_img;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
}
