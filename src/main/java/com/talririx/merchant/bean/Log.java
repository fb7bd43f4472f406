/*
 * Four String fields of one history entry; the public no-arg constructor lets reflective filling
 * build it as an element of RefundBean's logs. It shares its simple name with android.util.Log, so
 * a file using both must qualify one.
 */
package com.talririx.merchant.bean;

/**
 * One entry of a card box's history.
 */
public class Log {
	private String log_type;
	private String price;
	private String time;
	private String phone;

	public Log() {
	}

	public String getLog_type() {
		return log_type;
	}

	public void setLog_type(String log_type) {
		this.log_type = log_type;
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
