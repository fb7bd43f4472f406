/*
 * Login screen and entry page: it registers the device for push notifications while binding views.
 * It skips straight to MainActivity when UserHelper already reports a login, unless the intent
 * carries a true "message" flag. Submitting sends the phone and password with a sign over them. A
 * "major" reply with error code "0" stores the token and refresh token through UserHelper before
 * opening MainActivity; any other code shows the server's message. The forgot-password link opens
 * ChangePwd2Activity, the start of the reset flow.
 */
package com.talririx.merchant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.bean.LoginBean;
import com.talririx.merchant.common.UserHelper;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.LoginNetHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.lanvevan.android.base.AbsInitApplication;
import com.lanvevan.android.tools.ykLog;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText et_username;
	private EditText et_password;
	private RelativeLayout login;
	private TextView tv_findpassword;

	@Override
	protected void initPageView() {
		et_username = (EditText) findViewById(R.id.login_username);
		et_password = (EditText) findViewById(R.id.login_password);
		login = (RelativeLayout) findViewById(R.id.login_login);
		tv_findpassword = (TextView) findViewById(R.id.login_findpassword);
		tv_findpassword.setOnClickListener(this);
		login.setOnClickListener(this);
		
		AbsInitApplication.isDebug = true;
		XGPushConfig.enableDebug(this, true);
		ykLog.d("xgpush", "init");
		// 注册推送
		Context context = getApplicationContext();
		// The callback only logs the outcome; a failed registration does not stop the page or the
		// login.
		XGIOperateCallback xgIOperateCallback = new XGIOperateCallback() {
		@Override 
		public void onSuccess(Object data, int flag) { 
			ykLog.d("xgpush", "success: " + flag);
		} 
		@Override 
		public void onFail(Object data, int errCode, String msg) {
			ykLog.d("xgpush", "fail: " + msg);
		} 
		}; 
		XGPushManager.registerPush(context,xgIOperateCallback); 
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_login;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// 判断是否已经登陆
		if (UserHelper.getInstance(this).isLogin()) {
			// A true "message" extra keeps a logged-in user on this page. A null intent or an
			// absent flag goes to MainActivity and finishes this page, so Back does not return to
			// it.
			if(getIntent() == null || !getIntent().getBooleanExtra("message", false)){
				startActivity(new Intent(this, MainActivity.class));
				finish();
			}
		}
	}

	@Override
	protected void onSuccessResponse(BaseBean baseBean) {
		if (Utils.isNotNull(baseBean.getActionCode())) {
			if (baseBean.getActionCode().equals("major")) {
				LoginBean bean = (LoginBean) baseBean;
				if (bean.getError_code().equals("0")) {
					// Both tokens are stored before MainActivity starts; unlike the auto-login
					// path above, this page is not finished.
					UserHelper.getInstance(this).setToken(bean.getToken());
					UserHelper.getInstance(this).setRefreshToken(bean.getRefresh_token());
					startActivity(new Intent(this, MainActivity.class));
				} else {
					Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_findpassword:
			startActivity(new Intent(this, ChangePwd2Activity.class));
			break;
		case R.id.login_login:
			if (!Utils.isNotNull(et_username.getText().toString())) {
				Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			if (!Utils.isNotNull(et_password.getText().toString())) {
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("phone", et_username.getText().toString());
			hashMap.put("pwd", et_password.getText().toString());
			// The sign covers only phone and pwd, the two entries put before it.
			hashMap.put("sign", Utils.generateSign(hashMap));
			requestNetData(new LoginNetHelper(LoginActivity.this, hashMap));
			break;
		default:
			break;
		}
	}

	/**
	 * Volley string request whose getParams returns the map given at construction, so a POST sends
	 * those pairs as form fields.
	 */
	private class MRequest extends StringRequest {
		private HashMap<String, String> hashMap;

		public MRequest(int method, String url,
				Response.Listener<String> listener,
				Response.ErrorListener errorListener,
				HashMap<String, String> hashMap) {
			super(method, url, listener, errorListener);
			this.hashMap = hashMap;
		}

		@Override
		protected Map<String, String> getParams() throws AuthFailureError {
			return hashMap;
		}

	}

}
