package com.talririx.merchant.listener;

import android.content.Intent;
import android.view.View;

import com.talririx.merchant.activity.RefundActivity;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.MessageData;

/**
 * Click handler for an open card return: opens the refund screen with the message as extra "data".
 */
public class RefundListener implements View.OnClickListener {
	private BaseActivity activity;
	private MessageData data;

	/**
	 * The activity is kept so that the click can start the refund screen from it.
	 */
	public RefundListener(BaseActivity activity, MessageData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RefundActivity.class);
		// This compiles only because MessageData is Serializable or Parcelable. The key "data"
		// must match the key the refund screen reads.
		intent.putExtra("data", data);
		activity.startActivity(intent);
	}
}
