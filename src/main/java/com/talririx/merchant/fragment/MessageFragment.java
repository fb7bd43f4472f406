/*
 * Shows the merchant's message list under a header card holding the merchant name, user name and
 * avatar. refresh() queues two requests, the message list through MessageNetHelper and account
 * info through InfoNetHelper. Both replies come back to onSuccessResponse, which tells them apart
 * by the action codes "message" and "info" that those helpers give their beans. Pull-down refresh
 * reloads only the list. A message reply is filtered, counted into the shared
 * Constant.messageCount and reordered before it reaches MessageAdapter.
 */
package com.talririx.merchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talririx.merchant.R;
import com.talririx.merchant.activity.LoginActivity;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.adapter.MessageAdapter;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.bean.InfoBean;
import com.talririx.merchant.bean.MessageData;
import com.talririx.merchant.bean.MessageListBean;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.UserHelper;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.InfoNetHelper;
import com.talririx.merchant.nethelper.MessageNetHelper;
import com.talririx.merchant.view.PullRefreshView;
import com.lanvevan.common.bitmap.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MessageFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PullRefreshView.OnHeaderRefreshListener {
	private ListView lv;
	private PullRefreshView pullRefreshView;
	private CircleImageView avatar;
	private TextView merchantname;
	private TextView username;

	@Override
	public void onResumePage() {
		refresh();
	}

	/**
	 * Runs on every resume and from CashOKNetHelper after a confirmed cash payment. The sign is
	 * computed over a map holding only the token, and both are appended to the URL by hand, while
	 * the info request takes its parameters from Utils.generateParamHashMap.
	 */
	public void refresh() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", UserHelper.getInstance(activity).getToken());
		String sign = Utils.generateSign(map);
		activity.requestNetData(new MessageNetHelper(activity, this, Constant
				.API_URL
				+ "merchant/msg/index?token=" + map.get("token") + "&sign="
				+ sign));
		activity.requestNetData(new InfoNetHelper(activity, this, Utils
				.generateParamHashMap(new HashMap<String, String>(), activity)));
	}

	@Override
	protected void initPageView() {
		// The normal title bar is hidden and the top card is shown in its place. The card's name
		// fields and avatar are filled in later by the "info" reply.
		contentView.findViewById(R.id.top_title_rl).setVisibility(View.GONE);
		RelativeLayout topCard = (RelativeLayout) contentView.findViewById(R.id.top_card_rl);
		avatar = (CircleImageView) contentView.findViewById(R.id.top_card_avatar);
		topCard.setVisibility(View.VISIBLE);
		// 初始化下拉刷新控件
		lv = (ListView) contentView.findViewById(R.id.message_lv);
		pullRefreshView = (PullRefreshView) contentView
				.findViewById(R.id.message_pull);
		pullRefreshView.setOnHeaderRefreshListener(this);
		// Only pull-down refresh is enabled, since the list request carries no paging values.
		pullRefreshView.closeFootRefresh();
		merchantname = (TextView) contentView.findViewById(R.id.top_merchantname);
		username = (TextView) contentView.findViewById(R.id.top_username);
		TextView logout = (TextView) contentView.findViewById(R.id.top_logout);
		logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, LoginActivity.class);
				// LoginActivity is started with the "message" extra set to true. This fragment
				// finishes nothing itself.
				intent.putExtra("message", true);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void process(Bundle savedInstanceState) {
	}

	@Override
	public void onSuccessResponse(BaseBean baseBean) {
		if ("message".equals(baseBean.getActionCode())) {
			MessageListBean bean = (MessageListBean) baseBean;

			// The header spinner stops before the error check, so it closes even when the server
			// reports an error.
			pullRefreshView.onHeaderRefreshComplete();
			if (bean.getError_code().equals("0")) {
				ArrayList<MessageData> temp = new ArrayList<MessageData>();
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				long now = new Date().getTime();
				try {
					// Example: a type "4" message stamped 10:00:00 and checked at 10:01:30 is
					// 90000 ms old and is kept; checked at 10:01:40 it is 100000 ms old and is
					// dropped. If any time fails to parse, the catch skips bean.setData, so the
					// unfiltered array is used below.
					for (int i = 0; i < bean.getData().length; i++) {
						if (bean.getData()[i].getMsg_type().equals("4")) {
							// 超过99秒的现金收款消息不再显示
							Date date = sdf.parse(bean.getData()[i].getTime());
							long ageMillis = now - date.getTime();
							if (ageMillis <= 99000) {
								temp.add(bean.getData()[i]);
							}
						} else {
							temp.add(bean.getData()[i]);
						}
					}
					bean.setData(temp.toArray(new MessageData[0]));
				} catch (Exception e) {
				}
				temp = new ArrayList<MessageData>();

				// 统计待体现数量
				int count = 0;
				for (MessageData data : bean.getData()) {
					if ("3".equals(data.getMsg_type())
							&& data.getCard_refund_status().equals("0")) {
						count++;
					}
					if (data.getMsg_type().equals("4")) {
						count++;
					}
				}
				// The count is stored in a shared static before MainActivity.setMessageCount is
				// called. The cast requires this fragment to be hosted by MainActivity.
				Constant.messageCount = count;
				((MainActivity) activity).setMessageCount(activity);
				// The display order is built in two passes, counted messages first and then all
				// others, each pass keeping server order. Example: [A type 1, B type 3 status 0, C
				// type 4, D type 3 status 1] gives count 2 and the list B, C, A, D.
				for (int i = 0; i < bean.getData().length; i++) {
					MessageData data = bean.getData()[i];
					if (data.getMsg_type().equals("3")
							&& data.getCard_refund_status().equals("0")) {
						temp.add(data);
					}
					if (data.getMsg_type().equals("4")) {
						temp.add(data);
					}
				}
				for (int i = 0; i < bean.getData().length; i++) {
					MessageData data = bean.getData()[i];
					if (!(data.getMsg_type().equals("3") && data
							.getCard_refund_status().equals("0"))) {
						if (!data.getMsg_type().equals("4")) {
							temp.add(data);
						}
					}
				}
				lv.setAdapter(new MessageAdapter(activity, temp
						.toArray(new MessageData[0]), this));
			}
		} else if ("info".equals(baseBean.getActionCode())) {
			InfoBean bean = (InfoBean) baseBean;
			if ("0".equals(bean.getError_code())) {
				merchantname.setText(bean.getMerchant_name());
				username.setText(bean.getName());
				// The avatar's click listener is cleared, so tapping the header image does
				// nothing.
				activity.inflateImage(bean.getMerchant_img(), avatar);
				avatar.setOnClickListener(null);
			}
		}
	}

	@Override
	public int initPageLayoutID() {
		return R.layout.fragment_message;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onHeaderRefresh(PullRefreshView view) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", UserHelper.getInstance(activity).getToken());
		String sign = Utils.generateSign(map);
		activity.requestNetData(new MessageNetHelper(activity, this, Constant
				.API_URL
				+ "merchant/msg/index?token=" + map.get("token") + "&sign="
				+ sign));
	}
}
