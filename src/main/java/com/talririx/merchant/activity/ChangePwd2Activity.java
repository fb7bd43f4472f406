/*
 * Runs the first step of password reset: the user enters a phone number, asks for an SMS code, and
 * then passes the number and code to ChangePwdActivity. A send request goes out only while canUse
 * is true. A successful "code" reply locks resending and starts a 90-second countdown, driven by a
 * Handler that posts message 100 once a second. isStart gates that chain: onStop clears it so the
 * next tick does not requeue, and onResume sets it and requeues if time remains. When the count
 * reaches zero, canUse is set again and the send prompt comes back.
 */
package com.talririx.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.bean.UserInfoBean;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.ValidateCodeNetHelper;

import java.util.HashMap;

public class ChangePwd2Activity extends BaseActivity implements
		android.view.View.OnClickListener {

	private EditText et_phone, et_code;
	/**
	 * 确定
	 */
	private RelativeLayout confirm;
	/**
	 * 重新发送验证码
	 */
	private RelativeLayout again;
	private TextView phone, count;

	@Override
	protected void initPageView() {
		Utils.setBackButton(this);
		Utils.setTitle(findViewById(R.id.top_title_tv), "");
		et_code = (EditText) findViewById(R.id.changepwd2_code);
		confirm = (RelativeLayout) findViewById(R.id.changepwd2_confirm);
		again = (RelativeLayout) findViewById(R.id.changepwd2_again);
		phone = (TextView) findViewById(R.id.changepwd2_phone);

		confirm.setOnClickListener(this);
		again.setOnClickListener(this);
		count = (TextView) findViewById(R.id.changepwd2_count);
		et_phone = (EditText) findViewById(R.id.changepwd2_telephone);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_changepwd2;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// Both flags start true, so the first tap may send and a later countdown is allowed to
		// tick.
		isStart = true;
		count.setText("发送验证码");
		canUse = true;
	}

	@Override
	protected void onSuccessResponse(BaseBean baseBean) {
		if (Utils.isNotNull(baseBean.getActionCode())) {
			if (baseBean.getActionCode().equals("info")) {
				UserInfoBean bean = (UserInfoBean) baseBean;
				if (!bean.getError_code().equals("0")) {
					Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT)
							.show();
				}
			} else if (baseBean.getActionCode().equals("code")) {
				// A refused send shows the server's message and leaves sending open.
				if (!"0".equals(baseBean.getError_code())) {
					Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
					return;
				}
				// telephone is the number captured when the request was sent, not whatever the
				// field holds now.
				phone.setText("已发送短信校验码到 \"" + telephone + "\"");
				countdown = 90;
				canUse = false;
				// The first label shows 90; the tick a second later drops it to 89 and switches to
				// the seconds-only format.
				count.setText(countdown + "s后重发");
				if (isStart)
					handler.sendEmptyMessageDelayed(100, 1000);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.changepwd2_confirm:
			// Only checks that the field is non-empty; the code itself is not checked here and
			// travels on with the captured number.
			if (Utils.isNotNull(et_code.getText().toString())) {
				Intent intent = new Intent(this, ChangePwdActivity.class);
				intent.putExtra("phone", telephone);
				intent.putExtra("code", et_code.getText().toString());
				startActivity(intent);
			} else {
				Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.changepwd2_again:
			if (canUse) {
				if (!Utils.isNotNull(et_phone.getText().toString())) {
					Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
					break;
				}
				// Capturing the number here keeps it fixed for the confirmation text and the next
				// page even if the field is edited later.
				telephone = et_phone.getText().toString();
				HashMap<String, String> codeHashMap = new HashMap<String, String>();
				codeHashMap.put("phone", telephone);
				codeHashMap.put("from", "forgetpwd");
				// The sign is computed over phone and from, so both are put before generateSign
				// runs.
				codeHashMap.put("sign", Utils.generateSign(codeHashMap));
				requestNetData(new ValidateCodeNetHelper(this, codeHashMap));
			} else {
				Toast.makeText(this, "短信已发送", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	private boolean isStart = false;// 定时器是否正在运行中

	private boolean canUse = false;// 是否可以重新发送验证码

	@Override
	protected void onResume() {
		super.onResume();
		// Resuming sets the flag and requeues the tick, so a countdown stopped in onStop goes on
		// from where it was.
		if (count != null && handler != null) {
			isStart = true;
			if (!canUse && countdown > 0) {
				// Dropping any tick still queued leaves a single chain, so the count never steps
				// twice a second.
				handler.removeMessages(100);
				handler.sendEmptyMessageDelayed(100, 1000);
			}
		}
	}

	@Override
	protected void onStop() {
		if (count != null && handler != null) {
			// Clearing the flag stops the tick chain until onResume.
			isStart = false;
		}
		super.onStop();
	}

	private String telephone = "";

	private int countdown = 90;

	/**
	 * Built with the no-argument constructor, the Handler uses the looper of the thread creating
	 * the activity, so ticks run on the UI thread and may set count directly.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				countdown--;
				count.setText(countdown + "秒");
				// With isStart false the chain stops without posting, and countdown keeps its
				// value for onResume to continue.
				if (countdown > 0 && isStart)
					handler.sendEmptyMessageDelayed(100, 1000);
				// The last tick unlocks resending and brings back the send prompt.
				if (countdown == 0) {
					canUse = true;
					count.setText("发送验证码");
				}
			}
		};
	};
}
