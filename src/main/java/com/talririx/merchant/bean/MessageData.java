/*
 * A twelve-field row and the element type of MessageListBean's data array. Every setter takes a
 * String, so reflective filling turns numeric JSON values into text; for example, a price of 12.5
 * becomes "12.5". Serializable lets a row be written with Java serialization, such as into a
 * Bundle. Fields absent from the JSON stay null, so callers must check before use.
 */
package com.talririx.merchant.bean;

import java.io.Serializable;

/**
 * One message row; every field is a String, and any may be null until set.
 */
public class MessageData implements Serializable {
	private String msg_id;
	private String msg_type;
	private String phone;
	private String price;
	private String time;
	private String cardbox_no;
	private String customer_id;
	private String avatar_url;
	private String refund_price;
	private String total_price;
	private String card_refund_status;
	private String card_refund_id;

	/**
	 * Must stay public and argument-free, because array filling creates rows through
	 * getConstructor().newInstance().
	 */
	public MessageData() {
	}

	public String getMsg_id() {
		return msg_id;
	}

	/**
	 * Setter names mirror the JSON keys exactly, underscores included; renaming one stops that key
	 * from being filled.
	 */
	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCardbox_no() {
		return cardbox_no;
	}

	public void setCardbox_no(String cardbox_no) {
		this.cardbox_no = cardbox_no;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public String getRefund_price() {
		return refund_price;
	}

	public void setRefund_price(String refund_price) {
		this.refund_price = refund_price;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public String getCard_refund_status() {
		return card_refund_status;
	}

	public void setCard_refund_status(String card_refund_status) {
		this.card_refund_status = card_refund_status;
	}

	public String getCard_refund_id() {
		return card_refund_id;
	}

	public void setCard_refund_id(String card_refund_id) {
		this.card_refund_id = card_refund_id;
	}
}
