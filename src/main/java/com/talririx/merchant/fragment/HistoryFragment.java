/*
 * Shows a merchant's consumption, card-issue or card-refund records for a date range, switching
 * between the three kinds with the tv label. Taps on the start and end rows open a DatePicker
 * popup whose dismissal writes the picked date as yyyyMMdd text into startTv or endTv, and those
 * labels are the only date state read by the query. getUrl turns the labels, or today when a label
 * still shows its placeholder, into a signed request whose path follows currentType.
 * onSuccessResponse fills the list and the totals only when the reply's action code still matches
 * currentType.
 */
package com.talririx.merchant.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.adapter.MakeCardHistoryAdapter;
import com.talririx.merchant.adapter.PayRecordAdapter;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.bean.RecordBean;
import com.talririx.merchant.bean.RecordData;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.DensityUtils;
import com.talririx.merchant.common.UserHelper;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.RecordNetHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class HistoryFragment extends BaseFragment {

	/**
	 * The three record kinds; currentType holds one of them and picks the title, the action code
	 * in sendRequest and the path in getPrefix.
	 */
	public static final int TYPE_CASH = 101;
	public static final int TYPE_MAKECARD = 102;
	public static final int TYPE_CANCELCARD = 103;
	private ListView lv;
	private TextView tv;
	private TextView title1, title2;
	private RelativeLayout startRl, endRl;
	private TextView startTv, endTv;
	private PopupWindow popupWindow;
	private View anchor;
	private int currentType = TYPE_CASH;
	/**
	 * Last picked start date, with a 1-based month, used to reopen the picker on the same day; it
	 * is rewritten each time a start popup is dismissed.
	 */
	private int startY = 2016;
	private int startM = 1;
	private int startD = 1;
	/**
	 * Same as the start fields, but for the end row; 2016-01-01 until the first pick.
	 */
	private int endY = 2016;
	private int endM = 1;
	private int endD = 1;
	/**
	 * Picker of the most recently built popup; the dismiss listener reads the chosen date from it.
	 */
	private DatePicker dp;

	@Override
	public void onResumePage() {

	}

	@Override
	protected void initPageView() {
		Utils.setBackButton(activity);
		Utils.setTitle(contentView.findViewById(R.id.top_title_tv), "付款记录");
		lv = (ListView) contentView.findViewById(R.id.history_lv);
		title1 = (TextView) contentView.findViewById(R.id.history_tv_1);
		title2 = (TextView) contentView.findViewById(R.id.history_tv_2);
		tv = (TextView) contentView.findViewById(R.id.history_tv);
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		anchor = contentView.findViewById(R.id.history_anchor);
		startRl = (RelativeLayout) contentView
				.findViewById(R.id.history_rl_starttime);
		endRl = (RelativeLayout) contentView
				.findViewById(R.id.history_rl_endtime);
		startRl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPop(true);
			}
		});
		endRl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPop(false);
			}
		});
		startTv = (TextView) contentView
				.findViewById(R.id.history_tv_starttime);
		endTv = (TextView) contentView.findViewById(R.id.history_tv_endtime);
		currentType = TYPE_CASH;
		RelativeLayout qry = (RelativeLayout) contentView
				.findViewById(R.id.history_qry);
		qry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The range check runs when a start or an end date has been picked; with neither
				// picked the query asks for today.
				if(!startTv.getText().toString().equals("开始时间") || !endTv.getText().toString().equals("结束时间")){
					// A picked label holds yyyyMMdd text; if only one side was picked, the other
					// still holds its placeholder, parsing it throws ParseException and the click
					// ends without a request.
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
					try {
						Date start = format.parse(startTv.getText().toString());
						Date end = format.parse(endTv.getText().toString());
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(start);
						// Calendar clamps to the month's last day: start 20160131 gives limit
						// 20160229, so end 20160301 is rejected while 20160229 passes.
						calendar.add(Calendar.MONTH, 1);
						Date limit = calendar.getTime();
						if(end.getTime() > limit.getTime()){
							Toast.makeText(activity, "查询跨度不能超过一个月", Toast.LENGTH_SHORT).show();
							return;
						}
						// Equal start and end pass both checks, so a single-day query is allowed.
						if(end.getTime() < start.getTime()){
							Toast.makeText(activity, "结束时间不能小于开始时间",Toast.LENGTH_SHORT).show();
							return;
						}
					} catch (ParseException e) {
						e.printStackTrace();
						return;
					}
				}
				sendRequest();
			}
		});
		// Each tap moves cash to card issue to card refund and back to cash, then shift relabels
		// and reloads.
		tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (currentType == TYPE_CASH) {
					currentType = TYPE_MAKECARD;
				} else if (currentType == TYPE_MAKECARD) {
					currentType = TYPE_CANCELCARD;
				} else if (currentType == TYPE_CANCELCARD) {
					currentType = TYPE_CASH;
				}
				shift();
			}
		});
		shift();
	}

	/**
	 * Sets the title and the toggle label for currentType and always sends a new request, so
	 * switching kind reloads the list.
	 */
	private void shift() {
		switch (currentType) {
		case TYPE_CASH:
			Utils.setTitle(contentView.findViewById(R.id.top_title_tv), "消费记录");
			tv.setText("消费");
			sendRequest();
			break;
		case TYPE_MAKECARD:
			Utils.setTitle(contentView.findViewById(R.id.top_title_tv), "办卡记录");
			tv.setText("办卡");
			sendRequest();
			break;
		case TYPE_CANCELCARD:
			Utils.setTitle(contentView.findViewById(R.id.top_title_tv), "退卡记录");
			tv.setText("退卡");
			sendRequest();
			break;
		}
	}

	/**
	 * The action code given here ("record", "make", "cancel") is what onSuccessResponse matches on
	 * to pick the parser branch.
	 */
	private void sendRequest() {
		if (currentType == TYPE_CASH) {
			activity.requestNetData(new RecordNetHelper(activity, this,
					getUrl(), "record"));
		} else if (currentType == TYPE_MAKECARD) {
			activity.requestNetData(new RecordNetHelper(activity, this,
					getUrl(), "make"));
		} else if (currentType == TYPE_CANCELCARD) {
			activity.requestNetData(new RecordNetHelper(activity, this,
					getUrl(), "cancel"));
		}
	}

	@Override
	public void onSuccessResponse(BaseBean baseBean) {
		// A reply is applied only while currentType still matches it, so a late reply for a kind
		// the user already left is dropped.
		if ("record".equals(baseBean.getActionCode())) {
			RecordBean recordBean = (RecordBean) baseBean;
			if (recordBean.getError_code().equals("0")) {
				if (currentType == TYPE_CASH) {
					double spendTotal = 0;
					double refundTotal = 0;
					ArrayList<RecordData> dataList = new ArrayList<RecordData>();
					PayRecordAdapter adapter = new PayRecordAdapter(activity);
					for (int i = 0; i < recordBean.getData().length; i++) {
						// Log type "3" adds to spend and "4" to refunds; rows 10 and 5.5 of type 3
						// and 2 of type 4 give 13.5, shown as "消费 ¥13.5".
						if (recordBean.getData()[i].getLog_type().equals("3")) {
							if (recordBean.getData()[i] != null) {
								dataList.add(recordBean.getData()[i]);
								spendTotal = spendTotal
										+ Double.parseDouble(recordBean
												.getData()[i].getPrice());
							}
						} else if (recordBean.getData()[i].getLog_type()
								.equals("4")) {
							if (recordBean.getData()[i] != null) {
								refundTotal = refundTotal
										+ Double.parseDouble(recordBean
												.getData()[i].getPrice());
							}
						}
					}
					title1.setText("消费 ¥" + formatAmount(spendTotal - refundTotal));
					title2.setVisibility(View.GONE);
					// The adapter receives the whole response array, refund rows included, not
					// dataList.
					adapter.setDatas(recordBean.getData());
					lv.setAdapter(adapter);
				}
			} else {
				if (Utils.isNotNull(recordBean.getMsg())) {
					Toast.makeText(activity, recordBean.getMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
		} else if ("make".equals(baseBean.getActionCode())) {
			RecordBean recordBean = (RecordBean) baseBean;
			if ("0".equals(recordBean.getError_code())) {
				if (currentType == TYPE_MAKECARD) {
					double onlineTotal = 0;
					double faceToFaceTotal = 0;
					ArrayList<RecordData> dataList = new ArrayList<RecordData>();
					MakeCardHistoryAdapter adaptor = new MakeCardHistoryAdapter(
							activity);
					// Both branches add the row, so dataList ends with every row in response
					// order.
					for (int i = 0; i < recordBean.getData().length; i++) {
						if (recordBean.getData()[i].getLog_type().equals("1")) {
							dataList.add(recordBean.getData()[i]);
						} else {
							dataList.add(recordBean.getData()[i]);
						}
					}
					for (int i = 0; i < recordBean.getData().length; i++) {
						// Pay type "1" counts as face-to-face and "2" or "3" as online; a row with
						// any other pay type adds to neither total.
						if (recordBean.getData()[i].getPay_type().equals("1")) {
							faceToFaceTotal = faceToFaceTotal
									+ Double.parseDouble(recordBean.getData()[i]
											.getPrice());
						} 
						if (recordBean.getData()[i].getPay_type()
								.equals("2")
								|| recordBean.getData()[i].getPay_type()
										.equals("3")) {
							onlineTotal = onlineTotal
									+ Double.parseDouble(recordBean.getData()[i]
											.getPrice());
						}
					}
					title1.setText("在线付 ¥" + formatAmount(onlineTotal));
					title2.setVisibility(View.VISIBLE);
					title2.setText("当面付 ¥" + formatAmount(faceToFaceTotal));
					adaptor.setType(TYPE_MAKECARD);
					// dataList is the same length as the response array, so toArray copies into
					// that array and returns it.
					adaptor.setDatas(dataList.toArray(recordBean.getData()));
					lv.setAdapter(adaptor);
				}
			}
		} else if ("cancel".equals(baseBean.getActionCode())) {
			RecordBean recordBean = (RecordBean) baseBean;
			if ("0".equals(recordBean.getError_code())) {
				if (currentType == TYPE_CANCELCARD) {
					double refund = 0;
					ArrayList<RecordData> dataList = new ArrayList<RecordData>();
					MakeCardHistoryAdapter adaptor = new MakeCardHistoryAdapter(
							activity);
					// The total here sums refund_price rather than price.
					for (int i = 0; i < recordBean.getData().length; i++) {
						dataList.add(recordBean.getData()[i]);
						refund = refund
								+ Double.parseDouble(recordBean.getData()[i]
										.getRefund_price());
					}
					title1.setText("退卡 ¥" + formatAmount(refund));
					title2.setVisibility(View.GONE);
					// With no rows the adapter gets an empty array and its type is left unset.
					if (dataList.size() > 0) {
						adaptor.setType(TYPE_CANCELCARD);
						adaptor.setDatas(dataList.toArray(recordBean.getData()));
						lv.setAdapter(adaptor);
					} else {
						adaptor.setDatas(new RecordData[0]);
						lv.setAdapter(adaptor);
					}
				}
			}
		}
	}

	@Override
	public int initPageLayoutID() {
		return R.layout.fragment_history;
	}

	/**
	 * Any popup still open is dismissed first, which runs its listener and commits its date before
	 * the new picker is built.
	 */
	private void showPop(final boolean isStart) {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		popupWindow = new PopupWindow(activity);
		View dpview = View.inflate(activity, R.layout.pop_datepicker, null);
		dp = (DatePicker) dpview.findViewById(R.id.pop_dp);
		// DatePicker months run from 0, hence the stored 1-based months are lowered by one.
		dp.init(2016, 0, 1, null);
		if(isStart){
			dp.updateDate(startY, startM - 1, startD);
		}else{
			dp.updateDate(endY, endM - 1, endD);
		}
		popupWindow.setContentView(dpview);
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				activity.getResources().getColor(R.color.white)));
		popupWindow.setWindowLayoutMode(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(DensityUtils.dip2px(activity, 240));
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(anchor);
		// Any dismissal, including an outside touch, writes the picker's current date into the
		// label; there is no cancel path.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if(isStart){
					startY = dp.getYear();
					startM = dp.getMonth() + 1;
					startD = dp.getDayOfMonth();
					// Two-digit padding keeps the yyyyMMdd shape: year 2016, month index 2, day 5
					// gives "20160305".
					DecimalFormat format = new DecimalFormat("00");
					String m = format.format(startM);
					String d = format.format(startD);
					String date = String.valueOf(startY) + m + d;
					startTv.setText(date);
				}else{
					endY = dp.getYear();
					endM = dp.getMonth() + 1;
					endD = dp.getDayOfMonth();
					DecimalFormat format = new DecimalFormat("00");
					String m = format.format(endM);
					String d = format.format(endD);
					String date = String.valueOf(endY) + m + d;
					endTv.setText(date);
				}
			}
		});
	}

	/**
	 * Builds the query for currentType, using today for either bound whose label still shows its
	 * placeholder; start, end and token are signed together and sent in that order with the sign.
	 */
	private String getUrl() {
		HashMap<String, String> params = new HashMap<String, String>();
		if (!startTv.getText().toString().equals("开始时间")) {
			params.put("start", startTv.getText().toString());
		} else {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			params.put("start", format.format(new Date()));
		}
		if (!endTv.getText().toString().equals("结束时间")) {
			params.put("end", endTv.getText().toString());
		} else {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			params.put("end", format.format(new Date()));
		}
		params.put("token", UserHelper.getInstance(activity).getToken());
		String sign = Utils.generateSign(params);
		return Constant.API_URL + getPrefix() + "?start="
				+ params.get("start") + "&end=" + params.get("end") + "&token="
				+ params.get("token") + "&sign=" + sign;
	}

	/**
	 * Cash maps to the pay path, card issue to the card path and every other value to the refund
	 * path.
	 */
	private String getPrefix() {
		return currentType == TYPE_CASH ? "merchant/record/pay"
				: (currentType == TYPE_MAKECARD ? "merchant/record/card"
						: "merchant/record/refund");
	}
	/**
	 * Keeps up to two fraction digits with no forced integer digit: 3.456 gives "3.46" and 0.5
	 * gives ".5".
	 */
	private String formatAmount(Double num){
		DecimalFormat decimalFormat = new DecimalFormat(".##");
		return decimalFormat.format(num);
	}
}
