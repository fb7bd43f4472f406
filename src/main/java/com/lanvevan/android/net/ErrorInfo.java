/*
 * Holds a failed request's error code and an optional message; the one-argument constructor leaves
 * errorMessage null.
 */
package com.lanvevan.android.net;

/**
 * 请求失败信息，错误码见 ConnectNetHelper 的 ERROR_CODE_*
 */
public class ErrorInfo {
	public int errorCode;
	public String errorMessage;

	public ErrorInfo(int errorCode) {
		this.errorCode = errorCode;
	}

	public ErrorInfo(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}
