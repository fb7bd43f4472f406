/*
 * Shows a refund-failed screen with one button that closes it with finish(), returning to the
 * activity that opened it, such as RefundActivity after a failed Alipay payment. It sends no
 * requests, so process and onSuccessResponse are empty.
 */
package com.talririx.merchant.activity;

import android.os.Bundle;
import android.view.View;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.common.Utils;

public class RefundFailActivity extends BaseActivity
{	
	@Override
	protected void initPageView()
	{
		Utils.setTitle(findViewById(R.id.top_title_tv), "退款失败");
		View ok=findViewById(R.id.refundfail_ok);
		ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}

	@Override
	protected int initPageLayoutID()
	{
		return R.layout.activity_refundfail;
	}

	@Override
	protected void process(Bundle savedInstanceState)
	{
	}

	@Override
	protected void onSuccessResponse(BaseBean baseBean)
	{
	}
}
