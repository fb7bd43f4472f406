package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Answer with nothing beyond the error code and message.
 */
public class UserInfoBean extends BaseBean {
	/**
	 * Only error_code and msg are filled, and other keys are ignored.
	 */
	public UserInfoBean(String actionCode) {
		super(actionCode);
	}
}
