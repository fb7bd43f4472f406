/*
 * Shows the detail of one customer message passed in the intent extra "data" and loads it through
 * a chain of requests. process first asks for the customer's card box number. When that "no" reply
 * succeeds, the number is stored on data and two more requests follow: the card box history and
 * the basic info. Their replies fill the list, the header and the balance. onSuccessResponse
 * dispatches each reply by its action code, and the shared data object carries values from one
 * step to the next.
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
import com.talririx.merchant.bean.BasicInfoBean;
import com.talririx.merchant.bean.GetCardBoxNoBean;
import com.talririx.merchant.bean.MessageData;
import com.talririx.merchant.bean.RefundBean;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.BasicInfoNetHelper;
import com.talririx.merchant.nethelper.GetCardBoxNoNetHelper;
import com.talririx.merchant.nethelper.RefundNetHelper;

import java.util.HashMap;

public class MessageDetail2Activity extends BaseActivity{
	
	/**
	 * Read from the intent in process; the "no" reply later writes the card box number into it,
	 * and the other branches read that number and other fields back.
	 */
	private MessageData data;
	private View detail;
	private TextView time2 , msg2 , msg1 , title2 , title1 , id;
	private ImageView iv;
	private ListView lv;
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_messagedital2;
	}

	@Override
	protected void initPageView() {
		Utils.setTitle(findViewById(R.id.top_title_tv), "消息详情");
		Utils.setBackButton(this);
		
		id = (TextView) findViewById(R.id.item_carddetail_id);
		iv = (ImageView) findViewById(R.id.item_carddetail_iv);
		title1 = (TextView) findViewById(R.id.item_carddetail_title1);
		title1.setVisibility(View.GONE);
		title2 = (TextView) findViewById(R.id.item_carddetail_title2);
		msg1 = (TextView) findViewById(R.id.item_carddetail_msg1);
		msg2 = (TextView) findViewById(R.id.item_carddetail_msg2);
		time2 = (TextView) findViewById(R.id.item_carddetail_time);
		detail = findViewById(R.id.item_carddetail_button);
		findViewById(R.id.item_carddetail_vip).setVisibility(View.VISIBLE);
		
		lv = (ListView) findViewById(R.id.messagedetail_lv);
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Needs intent extras holding a MessageData under "data"; if the extras are null,
		// getSerializable throws, and a missing entry fails at getCustomer_id below.
		data = (MessageData) bundle.getSerializable("data");
		
		findViewById(R.id.messagedetail_c);
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("customer_id", data.getCustomer_id());
		// The returned map is read for token and sign as well as the keys put in, and all of them
		// go into the query string.
		map = Utils.generateParamHashMap(map, this);
		GetCardBoxNoNetHelper noHelper = new GetCardBoxNoNetHelper(this, Constant.API_URL+"merchant/card/customer-card-box-no?"
				+ "token="+map.get("token")
				+"&sign="+map.get("sign")
				+"&customer_id="+map.get("customer_id"));
		requestNetData(noHelper);
	}
	
	@Override
	protected void onSuccessResponse(BaseBean baseBean) {
		if("cancel".equals(baseBean.getActionCode())){
			// The string "0" in error_code means success here, as in every branch; any other code
			// shows the server's message.
			if("0".equals(baseBean.getError_code())){
				Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}else if("refund".equals(baseBean.getActionCode())){
			RefundBean bean = (RefundBean) baseBean;
			if("0".equals(bean.getError_code())){
				// The history logs fill the list, and the card header is filled from data,
				// including the card box number saved in the "no" step.
				RefundAdapter adapter = new RefundAdapter(this, bean.getLogs());
				lv.setAdapter(adapter);
				
				iv.setBackgroundResource(R.drawable.shape_vip_yellow);
				id.setText(data.getCardbox_no());
				title2.setText("余额: ");
				msg1.setVisibility(View.GONE);
				time2.setText("开卡时间: " + data.getTime());
			}else{
				Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}else if("basic".equals(baseBean.getActionCode())){
			BasicInfoBean bean = (BasicInfoBean) baseBean;
			if("0".equals(bean.getError_code())){
				// Fills only the balance amount, while the refund branch writes the other header
				// views, so the two replies can arrive in either order.
				msg2.setText("¥" +bean.getTotal_price());
			}
		}else if("no".equals(baseBean.getActionCode())){
			GetCardBoxNoBean bean = (GetCardBoxNoBean) baseBean;
			if("0".equals(bean.getError_code())){
				// Stored before the two follow-up requests are built, because both read the number
				// back from data.
				data.setCardbox_no(bean.getCardbox_no());
				
				// 刷新页面
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("cardbox_no", data.getCardbox_no());
				map.put("customer_id", data.getCustomer_id());
				map = Utils.generateParamHashMap(map, this);
				RefundNetHelper refundHelper = new RefundNetHelper(this, Constant.API_URL+"merchant/card/card-box-history?"
						+ "token="+map.get("token")
						+"&sign="+map.get("sign")
						+"&cardbox_no="+map.get("cardbox_no")
						+"&customer_id="+map.get("customer_id"));
				requestNetData(refundHelper);
				
				// 基本信息
				HashMap<String, String> map2 = new HashMap<String, String>();
				map2.put("cardbox_no", data.getCardbox_no());
				map2 = Utils.generateParamHashMap(map2, this);
				BasicInfoNetHelper basicHelper = new BasicInfoNetHelper(this, Constant.API_URL+"merchant/card/basic-info?"
						+ "token="+map2.get("token")
						+"&sign="+map2.get("sign")
						+"&cardbox_no="+map2.get("cardbox_no"));
				requestNetData(basicHelper);
				
			}else{
				Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				// Without a card box number nothing else can load, so the page closes after
				// showing the server's message.
				finish();
			}
		}
		
	}
}
