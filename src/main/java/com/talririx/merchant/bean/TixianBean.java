/*
 * Holds kaihuhang, bank_no, shoukuanren, phone and jine as Strings on top of BaseBean's status
 * fields. Being Serializable, an instance can carry all five through Java serialization between
 * components.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

import java.io.Serializable;

/**
 * The payout account; the amount (jine) is set by the app, not the server.
 */
public class TixianBean extends BaseBean implements Serializable {
	private String kaihuhang;
	private String bank_no;
	private String shoukuanren;
	private String phone;
	private String jine;

	public TixianBean(String actionCode) {
		super(actionCode);
	}

	public String getKaihuhang() {
		return kaihuhang;
	}

	public void setKaihuhang(String kaihuhang) {
		this.kaihuhang = kaihuhang;
	}

	public String getBank_no() {
		return bank_no;
	}

	public void setBank_no(String bank_no) {
		this.bank_no = bank_no;
	}

	public String getShoukuanren() {
		return shoukuanren;
	}

	public void setShoukuanren(String shoukuanren) {
		this.shoukuanren = shoukuanren;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getJine() {
		return jine;
	}

	/**
	 * jine is filled only when the response has a jine key; otherwise it stays null until setJine
	 * is called.
	 */
	public void setJine(String jine) {
		this.jine = jine;
	}
}
