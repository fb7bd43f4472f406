/*
 * Lists the history records of one card. It reads the MessageData that MessageDetailActivity sends
 * under "data" and requests card-box-history with that card number and customer id. When the reply
 * succeeds, it fills the list through RefundAdapter.
 */
package com.talririx.merchant.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.talririx.merchant.R;
import com.talririx.merchant.adapter.RefundAdapter;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.bean.MessageData;
import com.talririx.merchant.bean.RefundBean;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.RefundNetHelper;

import java.io.Serializable;
import java.util.HashMap;

public class PayDetailActivity extends BaseActivity
{	
	private ListView lv;
	
	@Override
	protected void initPageView()
	{
		Utils.setTitle(findViewById(R.id.top_title_tv), "消费记录");
		Utils.setBackButton(this);
		lv=(ListView) findViewById(R.id.paydetail_lv);
	}

	@Override
	protected int initPageLayoutID()
	{
		return R.layout.activity_paydetail;
	}

	@Override
	protected void process(Bundle savedInstanceState)
	{
		Bundle b = getIntent().getExtras();
		Serializable serializable = b.getSerializable("data");
		// A missing extra, or a value of another type, makes this cast or the calls below fail.
		MessageData data=(MessageData)serializable;
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("cardbox_no", data.getCardbox_no());
		hashMap.put("customer_id", data.getCustomer_id());
		// The returned map must also hold the token and sign that are read into the URL below.
		hashMap = Utils.generateParamHashMap(hashMap, this);
		requestNetData(new RefundNetHelper(this, Constant.API_URL 
				+ "merchant/card/card-box-history" 
				+ "?token=" + hashMap.get("token") 
				+ "&sign=" + hashMap.get("sign") 
				+ "&cardbox_no=" + hashMap.get("cardbox_no") 
				+ "&customer_id=" + hashMap.get("customer_id")));
	}

	@Override
	protected void onSuccessResponse(BaseBean baseBean)
	{
		// Only the history reply is handled. A non-zero error code leaves the list empty and shows
		// no message.
		if("refund".equals(baseBean.getActionCode()))
		{
			RefundBean b=(RefundBean)baseBean;
			if ("0".equals(b.getError_code()))
			{
				lv.setAdapter(new RefundAdapter(this,b.getLogs()));
			}
		}
	}
}
