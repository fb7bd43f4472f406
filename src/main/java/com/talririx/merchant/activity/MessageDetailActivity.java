/*
 * Shows the detail of one payment message, passed in as a serialized MessageData under the "data"
 * extra, and loads two more pieces of data for its card: the card's history list and its balance.
 * initPageView looks up the views and process fills them, so the views must be found before
 * process runs. Network replies arrive in onSuccessResponse, which dispatches on the action code
 * string. A refund button opens a confirmation dialog whose confirm button sends a refund request
 * for the message id. A detail button forwards the same MessageData to PayDetailActivity.
 */
package com.talririx.merchant.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.adapter.RefundAdapter;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.bean.BasicInfoBean;
import com.talririx.merchant.bean.MessageData;
import com.talririx.merchant.bean.RefundBean;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.DensityUtils;
import com.talririx.merchant.common.UserHelper;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.BasicInfoNetHelper;
import com.talririx.merchant.nethelper.FacePayCancelNetHelper;
import com.talririx.merchant.nethelper.RefundNetHelper;

import java.util.HashMap;

public class MessageDetailActivity extends BaseActivity
{
	private TextView name;
	private TextView price;
	private TextView time;
	private ImageView iv;
	private TextView id;
	private TextView title1;
	private TextView title2;
	private TextView msg1;
	private TextView msg2;
	private TextView time2;
	private View detail;
	/**
	 * Set once in process from the launching intent and read later by the click listeners, so
	 * those listeners rely on process having run.
	 */
	private MessageData data;
	private ListView lv;
	private TextView time3;
	
	@Override
	protected void initPageView()
	{
		Utils.setTitle(findViewById(R.id.top_title_tv), "消息详情");
		Utils.setBackButton(this);
		
		RelativeLayout refund=(RelativeLayout) findViewById(R.id.messagedetail_refund);
		refund.setOnClickListener(onRefund);
		name = (TextView) findViewById(R.id.messagedetail_name);
		price = (TextView) findViewById(R.id.messagedetail_price);
		time = (TextView) findViewById(R.id.messagedetail_time);
		id = (TextView) findViewById(R.id.item_carddetail_id);
		iv = (ImageView) findViewById(R.id.item_carddetail_iv);
		title1 = (TextView) findViewById(R.id.item_carddetail_title1);
		// title1 stays hidden; title2 and msg2 serve as the balance label and value instead.
		title1.setVisibility(View.GONE);
		title2 = (TextView) findViewById(R.id.item_carddetail_title2);
		msg1 = (TextView) findViewById(R.id.item_carddetail_msg1);
		msg2 = (TextView) findViewById(R.id.item_carddetail_msg2);
		time2 = (TextView) findViewById(R.id.item_carddetail_time);
		detail = findViewById(R.id.item_carddetail_button);
		TextView vip=(TextView) findViewById(R.id.item_carddetail_vip);
		vip.setVisibility(View.VISIBLE);
		lv = (ListView) findViewById(R.id.messagedetail_lv);
		
	}

	@Override
	protected int initPageLayoutID()
	{
		return R.layout.activity_messagedital;
	}

	@Override
	protected void process(Bundle savedInstanceState)
	{
		Bundle b = getIntent().getExtras();
		// The extras must exist and hold a MessageData under "data". Otherwise getExtras returns
		// null or data ends up null or fails the cast, and the screen fails before any view is
		// filled.
		data = (MessageData) b.getSerializable("data");
		name.setText("付款人: "+data.getPhone());
		price.setText("¥" + data.getPrice());
		iv.setBackgroundResource(R.drawable.shape_vip_yellow);
		id.setText(data.getCardbox_no());
		title2.setText("余额: ");
		// Left blank until the basic-info reply supplies the balance.
		msg2.setText("");
		msg1.setVisibility(View.GONE);
		time.setText("付款时间: "+data.getTime());
		// The payment time and the card-opening time labels both show the same getTime value.
		time2.setText("开卡时间: "+data.getTime());
		detail.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(MessageDetailActivity.this, PayDetailActivity.class);
				Bundle d = new Bundle();
				// The MessageData is passed on under the "data" key, which is the key
				// PayDetailActivity reads.
				d.putSerializable("data", data);
				i.putExtras(d);
				startActivity(i);
			}
		});
		
		// When Utils.isNotNull rejects the card number, the card section is hidden and no history
		// request is made.
		if (!Utils.isNotNull(data.getCardbox_no()))
		{
			View d = findViewById(R.id.messagedetail_c);
			d.setVisibility(View.GONE);
		}
		else
		{
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("cardbox_no", data.getCardbox_no());
			hashMap.put("customer_id", data.getCustomer_id());
			// The returned map is read for token and sign as well as the two parameters, so it
			// must hold those keys.
			hashMap = Utils.generateParamHashMap(hashMap, this);
			// For example, cardbox_no "A1" and customer_id "7" end the URL with
			// "&cardbox_no=A1&customer_id=7".
			requestNetData(new RefundNetHelper(this, Constant.API_URL 
					+ "merchant/card/card-box-history" 
					+ "?token=" + hashMap.get("token") 
					+ "&sign=" + hashMap.get("sign") 
					+ "&cardbox_no=" + hashMap.get("cardbox_no") 
					+ "&customer_id=" + hashMap.get("customer_id")));
		}
		
		// The basic-info request is sent in both branches above, even when the card number was
		// rejected, and carries only the card number.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("cardbox_no", data.getCardbox_no());
		hashMap = Utils.generateParamHashMap(hashMap, this);
		requestNetData(new BasicInfoNetHelper(this, Constant.API_URL 
				+ "merchant/card/basic-info" 
				+ "?token=" + hashMap.get("token") 
				+ "&sign=" + hashMap.get("sign") 
				+ "&cardbox_no=" + hashMap.get("cardbox_no") 
		));
	}
	
	private View.OnClickListener onRefund=new View.OnClickListener()
	{
		// Kept across clicks, so a dialog still open from an earlier click is dismissed before a
		// new one is built.
		private AlertDialog dialog;

		@Override
		public void onClick(View v)
		{
			AlertDialog.Builder builder=new AlertDialog.Builder(MessageDetailActivity.this);
			if(dialog!=null)
			{
				dialog.dismiss();
				dialog=null;
			}
			dialog = builder.create();
			// AlertDialog installs its own layout when it is first shown, so the custom view is
			// put on the window after show() to replace that layout.
			dialog.show();
			Window window = dialog.getWindow();
			View dialogView = View.inflate(MessageDetailActivity.this, R.layout.dialog_merchant, null);
			TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
			title.setText("退款 ¥"+data.getPrice());
			TextView content = (TextView) dialogView.findViewById(R.id.dialog_content);
			content.setText("老板大人, 您确定取消这笔交易?");
			TextView dialog_left_tv = (TextView) dialogView.findViewById(R.id.dialog_left_tv);
			dialog_left_tv.setText("确定");
			RelativeLayout dialog_left = (RelativeLayout) dialogView.findViewById(R.id.dialog_left);
			dialog_left.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					HashMap<String, String> stringHashMap=new HashMap<>();
					stringHashMap.put("msg_id",data.getMsg_id());
					String token = UserHelper.getInstance(MessageDetailActivity.this).getToken();
					stringHashMap.put("token",token);
					// Unlike the other requests, the sign here is computed directly over msg_id
					// and the token from UserHelper.
					String sign = Utils.generateSign(stringHashMap);
					requestNetData(new FacePayCancelNetHelper(MessageDetailActivity.this,Constant.API_URL+"merchant/card/refund?token="+stringHashMap.get("token")+"&sign="+sign+"&msg_id="+stringHashMap.get("msg_id")));
					// The dialog closes right after requestNetData is called, without waiting for
					// the reply.
					dialog.dismiss();
				}
			});
			RelativeLayout dialog_right = (RelativeLayout) dialogView.findViewById(R.id.dialog_right);
			dialog_right.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
				}
			});
			// The same width, from DensityUtils.dip2px with 210, is applied to both the window and
			// the inflated view so the two agree; the height wraps the content.
			window.setLayout(DensityUtils.dip2px(MessageDetailActivity.this, 210), ViewGroup.LayoutParams.WRAP_CONTENT);
			dialogView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dip2px(MessageDetailActivity.this, 210), ViewGroup.LayoutParams.WRAP_CONTENT));
			window.setContentView(dialogView);
		}
	};

	@Override
	protected void onSuccessResponse(BaseBean baseBean)
	{
		// Replies are told apart only by action code, and any other code is ignored. Each branch
		// casts to its own bean type, so a reply that carries a given code must be of that type.
		if ("cancel" .equals(baseBean.getActionCode()))
		{
			if ("0".equals(baseBean.getError_code()))
			{
				// "0" means success; for any other code the server's message is shown instead.
				Toast.makeText(MessageDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(MessageDetailActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
		else if("refund".equals(baseBean.getActionCode()))
		{
			RefundBean b=(RefundBean)baseBean;
			if ("0".equals(b.getError_code()))
			{
				lv.setAdapter(new RefundAdapter(this,b.getLogs()));
			}
			else
				Toast.makeText(this, b.getMsg(), Toast.LENGTH_SHORT).show();
		}
		else if("basic".equals(baseBean.getActionCode()))
		{
			BasicInfoBean b=(BasicInfoBean)baseBean;
			if ("0".equals(b.getError_code()))
			{
				// Only a success updates the balance; on an error the balance stays blank and no
				// message is shown.
				msg2.setText("¥"+b.getTotal_price());
			}
		}
	}
}
