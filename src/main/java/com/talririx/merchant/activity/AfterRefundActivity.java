/*
 * Shows a card box after a refund by reusing the pay-detail layout: it hides one section, reveals
 * the after-refund header and fills the header from the MessageData passed as the "data" extra.
 * process also sends a card-box-history request keyed by the card box number and customer id. When
 * the reply arrives, onSuccessResponse fills the list with its log entries through RefundAdapter.
 * The header is filled from the extra alone, so it does not depend on the reply.
 */
package com.talririx.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

public class AfterRefundActivity extends BaseActivity {
	private TextView id, title1, msg1, title2, msg2, msg3, time,  wx, alipay;
	private ImageView avatar;
	private ListView lv;
	@Override
	protected void initPageView() {
		Utils.setTitle(findViewById(R.id.top_title_tv), "退卡后详情");
		Utils.setBackButton(this);
		lv = (ListView) findViewById(R.id.paydetail_lv);
		findViewById(R.id.top_afterrefund).setVisibility(View.VISIBLE);
		id = (TextView) findViewById(R.id.item_carddetail_id);
		title1 = (TextView) findViewById(R.id.item_carddetail_title1);
		msg1 = (TextView) findViewById(R.id.item_carddetail_msg1);
		title2 = (TextView) findViewById(R.id.item_carddetail_title2);
		msg2 = (TextView) findViewById(R.id.item_carddetail_msg2);
		msg3 = (TextView) findViewById(R.id.item_carddetail_msg3);
		time = (TextView) findViewById(R.id.item_carddetail_time);
		avatar = (ImageView) findViewById(R.id.item_carddetail_iv);
		findViewById(R.id.paydetail_ll).setVisibility(View.GONE);
		wx = (TextView) findViewById(R.id.paydetail_wx);
		alipay = (TextView) findViewById(R.id.paydetail_alipay);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_paydetail;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		Intent intent = getIntent();
		Serializable data = intent.getSerializableExtra("data");
		// The cast assumes the caller put a MessageData under "data"; a missing extra leaves bean
		// null and the next getter throws.
		MessageData bean = (MessageData) data;
		
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("cardbox_no", bean.getCardbox_no());
		hashMap.put("customer_id", bean.getCustomer_id());
		// The returned map replaces the local one, and the URL below reads all four values from
		// it, including the two keys put above.
		hashMap = Utils.generateParamHashMap(hashMap, AfterRefundActivity.this);
		requestNetData(new RefundNetHelper(this, Constant.API_URL
				+"merchant/card/card-box-history?"
				+ "token=" + hashMap.get("token")
				+ "&sign=" + hashMap.get("sign")
				+ "&cardbox_no=" + hashMap.get("cardbox_no")
				+ "&customer_id=" + hashMap.get("customer_id")));
		
		id.setText(bean.getCardbox_no());
		title1.setText("退款: ");
		title2.setText("退款人: ");
		msg1.setText("¥" + bean.getRefund_price());
		msg2.setText(bean.getPhone());
		// The balance goes in parentheses after the refund line, so a total of 12.50 reads "(余额:
		// ¥12.50)".
		msg3.setText("(余额: ¥" + bean.getTotal_price() + ")");
		msg3.setVisibility(View.VISIBLE);

		avatar.setBackgroundResource(R.drawable.shape_vip_blue);
		TextView vip = (TextView) findViewById(R.id.item_carddetail_vip);
		vip.setVisibility(View.VISIBLE);

		time.setText("开卡时间: " + bean.getTime());
		wx.setText("微信: ");
		alipay.setText("支付宝: ");
	}

	@Override
	protected void onSuccessResponse(BaseBean baseBean) {
		// Only a "refund" reply is handled, and the cast assumes any reply with this code is a
		// RefundBean.
		if("refund".equals(baseBean.getActionCode())){
			RefundBean bean = (RefundBean) baseBean;
			
			// A non-zero error code leaves the list without an adapter, so it stays empty and no
			// message is shown.
			if("0".equals(bean.getError_code())){
				lv.setAdapter(new RefundAdapter(this, bean.getLogs()));
			}
		}
	}

}
