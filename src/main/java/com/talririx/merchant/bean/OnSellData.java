/*
 * Seven String fields of one card on sale, filled by setter name from the JSON keys. Counts and
 * prices stay text, so a JSON 3 arrives as "3" and must be parsed before arithmetic.
 */
package com.talririx.merchant.bean;

/**
 * One card on sale; is_show "1" means listed.
 */
public class OnSellData {
	private String card_id;
	private String name;
	private String card_img;
	private String price;
	private String given_price;
	private String sell_count;
	private String is_show;

	/**
	 * Public and argument-free so reflective filling can create each array element.
	 */
	public OnSellData() {
	}

	public String getCard_id() {
		return card_id;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCard_img() {
		return card_img;
	}

	public void setCard_img(String card_img) {
		this.card_img = card_img;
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

	public String getSell_count() {
		return sell_count;
	}

	public void setSell_count(String sell_count) {
		this.sell_count = sell_count;
	}

	public String getIs_show() {
		return is_show;
	}

	/**
	 * is_show is text, so compare it with "1"; a JSON true would be stored as "true" and would not
	 * match.
	 */
	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}
}
