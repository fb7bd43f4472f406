/*
 * Checked exception holding its own message, which printStackTrace logs through ykLog before
 * printing the standard trace.
 */
package com.lanvevan.android.exception;

import com.lanvevan.android.tools.ykLog;

public class NotHashMapException extends Exception {
	private static final long serialVersionUID = 1L;
	private String message;

	public NotHashMapException(String message){
		this.message=message;
	}
	
	/**
	 * 打印错误信息
	 */
	@Override
	public void printStackTrace() {
		ykLog.e("错误提示：",  message);
		super.printStackTrace();
	}
}
