/*
 * Shows a merchant refund for one card and lets the merchant pay it through WeChat or Alipay.
 * process fills the card view from the MessageData in the "data" extra and requests the card's
 * history, which onSuccessResponse puts into the list. The WeChat button first fetches payment
 * parameters from the server, and the "wx" reply hands them to WxpayEngine. The Alipay button
 * builds its payment locally from the refund price and refund id, then moves to the success or
 * failure screen according to the result.
 */
package com.talririx.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.adapter.RefundAdapter;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.bean.MessageData;
import com.talririx.merchant.bean.RefundBean;
import com.talririx.merchant.bean.WxParamBean;
import com.talririx.merchant.bean.WxParamData;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.engine.AlipayEngine;
import com.talririx.merchant.engine.WxpayEngine;
import com.talririx.merchant.nethelper.RefundNetHelper;
import com.talririx.merchant.nethelper.WxParamNetHelper;
import com.lanvevan.android.tools.ykLog;

import java.io.Serializable;
import java.util.HashMap;

public class RefundActivity extends BaseActivity
{
	/**
	 * Looked up in initPageView, while alipay is looked up in process just before its listener is
	 * set.
	 */
	private View wx;
	private View alipay;
	private ImageView avatar;
	private ListView lv;
	private TextView id;
	private TextView title1;
	private TextView title2;
	private TextView title;
	private TextView msg1;
	private TextView msg2;
	private TextView msg3;
	private TextView time;
	/**
	 * Set in process and read by both payment listeners for the refund id and the refund price.
	 */
	private MessageData data;
	
	@Override
	protected void initPageView()
	{
		Utils.setTitle(findViewById(R.id.top_title_tv), "商家退款");
		Utils.setBackButton(this);
		
		avatar=(ImageView) findViewById(R.id.item_carddetail_iv);
		id=(TextView) findViewById(R.id.item_carddetail_id);
		title1=(TextView) findViewById(R.id.item_carddetail_title1);
		title2=(TextView) findViewById(R.id.item_carddetail_title2);
		title=(TextView) findViewById(R.id.item_carddetail_title);
		msg1=(TextView) findViewById(R.id.item_carddetail_msg1);
		msg2=(TextView) findViewById(R.id.item_carddetail_msg2);
		msg3=(TextView) findViewById(R.id.item_carddetail_msg3);
		time=(TextView) findViewById(R.id.item_carddetail_time);
		lv=(ListView) findViewById(R.id.refund_lv);
		wx=findViewById(R.id.refund_wx);
	}

	@Override
	protected int initPageLayoutID()
	{
		return R.layout.activity_refund;
	}

	@Override
	protected void process(Bundle savedInstanceState)
	{
		Bundle b = getIntent().getExtras();
		Serializable serializable = b.getSerializable("data");
		data=(MessageData)serializable;
		avatar.setBackgroundResource(R.drawable.shape_vip_blue);
		TextView vip=(TextView) findViewById(R.id.item_carddetail_vip);
		vip.setVisibility(View.VISIBLE);
		id.setText(data.getCardbox_no());
		title1.setText("退款: ");
		title2.setText("退款人: ");
		// The refund amount comes from getRefund_price, while the balance in msg3 comes from
		// getTotal_price.
		msg1.setText("¥"+data.getRefund_price());
		msg3.setText("(余额: ¥"+data.getTotal_price()+")");
		msg3.setVisibility(View.VISIBLE);
		msg2.setText(data.getPhone());
		time.setText("开卡时间: "+data.getTime());
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("cardbox_no", data.getCardbox_no());
		hashMap.put("customer_id", data.getCustomer_id());
		// The returned map is read below for token and sign as well as the two card parameters.
		hashMap = Utils.generateParamHashMap(hashMap, this);
		requestNetData(new RefundNetHelper(this, Constant.API_URL 
				+ "merchant/card/card-box-history" 
				+ "?token=" + hashMap.get("token") 
				+ "&sign=" + hashMap.get("sign") 
				+ "&cardbox_no=" + hashMap.get("cardbox_no") 
				+ "&customer_id=" + hashMap.get("customer_id")));
		wx.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A new map shadows the outer one, so this request carries only refund_id plus the
				// token and sign that generateParamHashMap adds.
				HashMap<String, String> hashMap=new HashMap<>();
				hashMap.put("refund_id",data.getCard_refund_id());
				hashMap = Utils.generateParamHashMap(hashMap, RefundActivity.this);
				requestNetData(new WxParamNetHelper(RefundActivity.this, Constant.API_URL+"merchant/pay/weixin-merchant-refund?token="+hashMap.get("token")+"&sign="+hashMap.get("sign")+"&refund_id="+hashMap.get("refund_id")));
			}
		});
		alipay=findViewById(R.id.refund_alipay);
		alipay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The Alipay amount and id come straight from data; no server call is made before
				// the payment starts.
				AlipayEngine alipayEngine=new AlipayEngine(RefundActivity.this,"爱卡管家", "爱卡管家", data.getRefund_price(),data.getCard_refund_id());
				alipayEngine.setListener(new AlipayEngine.iOnPayedListener()
				{
					@Override
					public void onPayComplete()
					{
					}
					
					@Override
					public void onPaySuccess()
					{
						// The result screens open on top of this one, and their buttons call
						// finish to come back here.
						startActivity(new Intent(RefundActivity.this, RefundSuccessActivity.class));
					}
					
					@Override
					public void onPayFailed()
					{
						startActivity(new Intent(RefundActivity.this, RefundFailActivity.class));
					}
				});
				alipayEngine.pay();
			}
		});
	}

	@Override
	protected void onSuccessResponse(BaseBean baseBean)
	{
		// Any action code other than these two is ignored; on an error code each branch shows the
		// server's message.
		if("refund".equals(baseBean.getActionCode()))
		{
			RefundBean b=(RefundBean)baseBean;
			if ("0".equals(b.getError_code()))
			{
				lv.setAdapter(new RefundAdapter(this,b.getLogs()));
			}
			else
				Toast.makeText(this, b.getMsg(), Toast.LENGTH_SHORT).show();
		}
		else if("wx".equals(baseBean.getActionCode()))
		{
			WxParamBean b=(WxParamBean)baseBean;
			if ("0".equals(b.getError_code()))
			{
				// WxpayEngine receives the seven fields in the order appid, noncestr, package,
				// partnerid, prepayid, sign, timestamp. This class opens no result screen for the
				// WeChat path.
				WxpayEngine pay=new WxpayEngine(this);
				WxParamData payParams = b.getData();
				ykLog.d("wx",payParams.getAppid());
				pay.pay(payParams.getAppid(), payParams.getNoncestr(), payParams.getPackage2(), payParams.getPartnerid(), payParams.getPrepayid(), payParams.getSign(), payParams.getTimestamp());
			}
			else
				Toast.makeText(this, b.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
