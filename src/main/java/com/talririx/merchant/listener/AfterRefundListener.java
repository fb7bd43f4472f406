package com.talririx.merchant.listener;

import android.content.Intent;
import android.view.View;

import com.talririx.merchant.activity.AfterRefundActivity;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.MessageData;

/**
 * Click handler for a settled card return: opens its details with the message as extra "data".
 */
public class AfterRefundListener implements View.OnClickListener {
	private BaseActivity activity;
	private MessageData data;

	/**
	 * The activity is kept so that the click can start the next screen from it.
	 */
	public AfterRefundListener(BaseActivity activity, MessageData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AfterRefundActivity.class);
		// This compiles only because MessageData is Serializable or Parcelable. The key "data"
		// must match the key the opened screen reads.
		intent.putExtra("data", data);
		activity.startActivity(intent);
	}
}
