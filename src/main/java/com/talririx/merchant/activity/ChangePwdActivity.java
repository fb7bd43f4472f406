/*
 * Completes password reset: it takes the phone number and SMS code from the intent and checks that
 * the new password was typed twice identically. It then sends phone, code and the new password
 * with a sign computed over them. A "major" reply with error code "0" confirms and opens the login
 * page; any other code shows the server's message if it has one.
 */
package com.talririx.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.ChangePwdNetHelper;

import java.util.HashMap;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {
	private EditText et_newpwd, et_again;
	private RelativeLayout confirm;
	private String phone, code;
	@Override
	protected void initPageView() {
		et_newpwd = (EditText) findViewById(R.id.changepwd_newpwd);
		et_again = (EditText) findViewById(R.id.changepwd_again);
		confirm = (RelativeLayout) findViewById(R.id.changepwd_confirm);
		confirm.setOnClickListener(this);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_changepwd;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");// 电话号码
		code = intent.getStringExtra("code");// 验证码
		// If either extra fails Utils.isNotNull, the page closes at once.
		if(!(Utils.isNotNull(phone) && Utils.isNotNull(code))){
			Toast.makeText(this, "缺少手机号码或验证码, 请退回上一步", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	protected void onSuccessResponse(BaseBean baseBean) {
		if(Utils.isNotNull(baseBean.getActionCode())){
			if(baseBean.getActionCode().equals("major")){
				if(baseBean.getError_code().equals("0")){
					Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
					startActivity(new Intent(this, LoginActivity.class));
				}else if(Utils.isNotNull(baseBean.getMsg())){
					Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.changepwd_confirm:
			if(!Utils.isNotNull(et_newpwd.getText().toString())){
				Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
				break;
			}
			if(!Utils.isNotNull(et_again.getText().toString())){
				Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
				break;
			}
			// Compares the two texts exactly, so a trailing space in one field counts as a
			// mismatch.
			if(!et_newpwd.getText().toString().equals(et_again.getText().toString())){
				Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
				break;
			}
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("phone", phone);
			hashMap.put("code", code);
			hashMap.put("pwd", et_newpwd.getText().toString());
			// sign is put last, so generateSign sees only phone, code and pwd.
			hashMap.put("sign", Utils.generateSign(hashMap));
			requestNetData(new ChangePwdNetHelper(this, hashMap));
			break;

		default:
			break;
		}
	}

}
