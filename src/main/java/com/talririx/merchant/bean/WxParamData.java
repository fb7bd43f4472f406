/*
 * Plain holder for the seven WeChat pay fields the server answers with, filled through the setters
 * when a response is parsed and read back through the getters.
 */
package com.talririx.merchant.bean;

/**
 * WeChat pay parameters; the key package is held in package2, package being a Java keyword.
 */
public class WxParamData {
	private String appid;
	private String noncestr;
	/**
	 * Receives the JSON key "package", as RequestTest shows for the JSON model parser.
	 */
	private String package2;
	private String partnerid;
	private String prepayid;
	private String sign;
	/**
	 * Held as text, like every field here, so the values can be handed on as they arrived.
	 */
	private String timestamp;

	/**
	 * Kept explicit so an instance can be built empty and then filled field by field.
	 */
	public WxParamData() {
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public String getPackage2() {
		return package2;
	}

	public void setPackage2(String package2) {
		this.package2 = package2;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
