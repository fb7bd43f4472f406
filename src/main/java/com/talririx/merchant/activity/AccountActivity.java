/*
 * Shows a withdrawal confirmation page filled from the TixianBean passed as the intent's "data"
 * extra, and sends a tixian-ok request when the confirm view is tapped. process reads views that
 * initPageView binds, so it relies on running after it. The request URL carries the token and sign
 * taken from the map that Utils.generateParamHashMap fills. A reply whose action code is "ok"
 * opens the success page when its error code is "0" and the failure page for any other code.
 */
package com.talririx.merchant.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.bean.TixianBean;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.TixianOKNetHelper;

import java.io.Serializable;
import java.util.HashMap;

public class AccountActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout rl1, rl2, rl3, rl4;
	private TextView tv1, tv2, tv3, tv4, amount;
	private AlertDialog.Builder builder;
	private View ok;
	@Override
	protected void initPageView() {
		Utils.setBackButton(this);
		Utils.setTitle(findViewById(R.id.top_title_tv), "收款账户");
		rl1 = (RelativeLayout) findViewById(R.id.account_rl1);
		rl2 = (RelativeLayout) findViewById(R.id.account_rl2);
		rl3 = (RelativeLayout) findViewById(R.id.account_rl3);
		rl4 = (RelativeLayout) findViewById(R.id.account_rl4);
		tv1 = (TextView) findViewById(R.id.account_tv1);
		tv2 = (TextView) findViewById(R.id.account_tv2);
		tv3 = (TextView) findViewById(R.id.account_tv3);
		tv4 = (TextView) findViewById(R.id.account_tv4);
		ok = findViewById(R.id.account_confirm);
		amount = (TextView) findViewById(R.id.account_amount);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_account;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		Intent intent = getIntent();
		Serializable data = intent.getSerializableExtra("data");
		// Precondition: the launching intent must carry a TixianBean under "data"; without it bean
		// is null and the getters below throw.
		TixianBean bean = (TixianBean) data;
		// The amount gets a yuan sign in front, so a bean amount of 100.00 shows as "¥100.00".
		amount.setText("¥" + bean.getJine());
		rl1.setOnClickListener(this);
		tv1.setText(bean.getKaihuhang());
		tv2.setText(bean.getBank_no());
		tv3.setText(bean.getShoukuanren());
		tv4.setText(bean.getPhone());
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The map starts empty, so the URL below carries only the token and sign read back
				// from it and no field of the bean.
				HashMap<String, String> hashMap = new HashMap<String, String>();
				Utils.generateParamHashMap(hashMap, AccountActivity.this);
				requestNetData(new TixianOKNetHelper(AccountActivity.this,Constant.API_URL
						+"merchant/withdraw/tixian-ok?"
						+ "token=" + hashMap.get("token")
						+ "&sign=" + hashMap.get("sign")));
				
			}
		});
	}

	@Override
	protected void onSuccessResponse(BaseBean baseBean) {
		// Replies with any other action code are ignored, so nothing navigates.
		if("ok".equals(baseBean.getActionCode())){
			if("0".equals(baseBean.getError_code())){
				startActivity(new Intent(AccountActivity.this, TixianSuccessActivity.class));
			}else{
				startActivity(new Intent(AccountActivity.this, TixianFailActivity.class));
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_rl1:

			break;
		default:
			break;
		}
	}

}
