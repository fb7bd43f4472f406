/*
 * Shows a merchant's withdrawal funds in three tabs (withdrawable, in progress, withdrawn) inside
 * one ListView, whose headers and buttons are shown or hidden per tab. Choosing a tab sets the
 * static currentType; shiftUI then restyles the tab strip and shift sends a token-signed request
 * to that tab's endpoint. Every response returns through onSuccessResponse and is routed by its
 * action code. The "ing" and "ed" handlers show one withdrawal record and then call requestDetail,
 * whose "withdraw" response fills the list. The "all" button requests "tixian" and opens
 * AccountActivity with the result, stamped with the current total.
 */
package com.talririx.merchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.activity.AccountActivity;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.adapter.KetiAdapter;
import com.talririx.merchant.adapter.TixianEdAdapter;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.bean.KetiBean;
import com.talririx.merchant.bean.KetiData;
import com.talririx.merchant.bean.TixianBean;
import com.talririx.merchant.bean.TixianedBean;
import com.talririx.merchant.bean.TixianzhongBean;
import com.talririx.merchant.bean.WithDrawBean;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.UserHelper;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.KetiNetHelper;
import com.talririx.merchant.nethelper.TixianNetHelper;
import com.talririx.merchant.nethelper.WithDrawNetHelper;

import java.math.BigDecimal;
import java.util.HashMap;

public class CashFragment extends BaseFragment implements View.OnClickListener{
	
	/**
	 * Tab ids, read by shift and shiftUI and also passed to KetiNetHelper with each tab request.
	 */
	public static final int TYPE_CAN = 101;
	public static final int TYPE_ING = 102;
	public static final int TYPE_ED = 103;
	
	/**
	 * Static, so the selected tab is shared by every instance; process() resets it to TYPE_CAN,
	 * and the "can", "ing", "ed" and "withdraw" handlers drop responses that arrive after the
	 * user switched tabs.
	 */
	private static int currentType = TYPE_CAN;
	
	private TextView title,
				more,
				tv1,
				tv2,
				tv3;
	
	private View v1,
				v2,
				v3,
				all,
				blank,
				cancel,
				title_ketixian,
				title_ed,
				title_tixianzhong;
	private ListView lv;
	
	private RelativeLayout rl1,
				rl2,
				rl3;
	
	/**
	 * Kept from the last successful "ed" response so the more, cancel and row-click handlers can
	 * index into its data when clicked later.
	 */
	private TixianedBean tixianedBean;
	
	/**
	 * Sum of the row prices in the last "can" response that was shown; it is later copied into the
	 * "tixian" result as jine.
	 */
	private double total;
	
	@Override
	public void onResumePage() {
		
		
	}

	@Override
	protected void initPageView() {
		Utils.setBackButton(activity);
		Utils.setTitle(contentView.findViewById(R.id.top_title_tv), "可提现");
		blank = contentView.findViewById(R.id.cash_blank);
		cancel = contentView.findViewById(R.id.cash_ed_cancel);
		more = (TextView) contentView.findViewById(R.id.cash_ed_more);
		title_ketixian = contentView.findViewById(R.id.cash_title_ketixian);
		title_ed = contentView.findViewById(R.id.cash_title_ed);
		title_tixianzhong = contentView.findViewById(R.id.cash_title_tixianzhong);
		rl1 = (RelativeLayout) contentView.findViewById(R.id.cash_rl_1);
		rl2 = (RelativeLayout) contentView.findViewById(R.id.cash_rl_2);
		rl3 = (RelativeLayout) contentView.findViewById(R.id.cash_rl_3);
		// Each tab row sets currentType before calling shift, because shift and shiftUI read only
		// that static field to pick the layout and the endpoint.
		rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				currentType = TYPE_CAN;
				shift();
			}
		});
		rl2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				currentType = TYPE_ING;
				shift();
			}
		});
		rl3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				currentType = TYPE_ED;
				shift();
			}
		});
		tv1 = (TextView) contentView.findViewById(R.id.cash_tv_1);
		tv2 = (TextView) contentView.findViewById(R.id.cash_tv_2);
		tv3 = (TextView) contentView.findViewById(R.id.cash_tv_3);
		v1 = contentView.findViewById(R.id.cash_v_1);
		v2 = contentView.findViewById(R.id.cash_v_2);
		v3 = contentView.findViewById(R.id.cash_v_3);
		title = (TextView) contentView.findViewById(R.id.cash_title);
		lv = (ListView) contentView.findViewById(R.id.cash_lv);
		View back = contentView.findViewById(R.id.top_back);
		back.setVisibility(View.VISIBLE);
		// Back goes to MainActivity's message page instead of popping this fragment; the cast
		// requires the host activity to be a MainActivity.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((MainActivity) activity).pageTo(MainActivity.PAGE_MESSAGE, new Bundle());
			}
		});
		all = contentView.findViewById(R.id.cash_all);
		all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Utils.generateParamHashMap is run on the empty map, and the URL then reads
				// "token" and "sign" back out of that map.
				HashMap<String, String> paramMap = new HashMap<String, String>();
				Utils.generateParamHashMap(paramMap, activity);
				activity.requestNetData(new TixianNetHelper(activity, CashFragment.this, Constant.API_URL + "merchant/withdraw/tixian?token=" + paramMap.get("token") + "&sign=" + paramMap.get("sign")));
			}
		});
		
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// Each page build starts on the withdrawable tab, whatever value an earlier instance left
		// in the static field.
		currentType = TYPE_CAN;
		shift();
	}

	@Override
	public void onSuccessResponse(BaseBean baseBean) {
		// The blank view is hidden on every response; only an empty "can" result shows it again.
		blank.setVisibility(View.GONE);
		if("can".equals(baseBean.getActionCode())){
			KetiBean bean = (KetiBean) baseBean;
			if (currentType == TYPE_CAN) {
				// Reset before summing so a repeated "can" response does not add onto the old
				// total; while the list is empty the title reads "¥0.0".
				total = 0;
                title.setText( "¥" + total);

				if (bean == null 
						|| bean.getData() == null 
						|| bean.getData().length < 1) {
					title_ketixian.setVisibility(View.GONE);
					lv.setVisibility(View.GONE);
					blank.setVisibility(View.VISIBLE);
					return;
				}

				// Worked example: prices "0.1" and "0.2" take total from 0.0 to 0.1 to 0.3, while
				// plain double addition would give 0.30000000000000004.
				for(KetiData kd : bean.getData()){
                    // Totals are summed as decimals from each row's price string, so a non-numeric
                    // price throws NumberFormatException.
                    total = new BigDecimal(total + "").add(new BigDecimal(kd.getPrice())).doubleValue();
                }
				lv.setVisibility(View.VISIBLE);
                title.setText( "¥" + total);
				// A new adapter is built for each response instead of reusing and refreshing the
				// old one.
				KetiAdapter adapter = new KetiAdapter(activity);
				adapter.setDatas(bean.getData());
				lv.setAdapter(adapter);
			}
		}else if("ing".equals(baseBean.getActionCode()) && currentType == TYPE_ING){
			TixianzhongBean bean = (TixianzhongBean) baseBean;

			// With no record, or a blank withdraw_no, the header and list stay hidden and no
			// detail request is sent.
			if (bean.getData() == null) {
				title_tixianzhong.setVisibility(View.GONE);
				lv.setVisibility(View.GONE);
			}else if(!Utils.isNotNull(bean.getData().getWithdraw_no())){
				title_tixianzhong.setVisibility(View.GONE);
				lv.setVisibility(View.GONE);
			}else{
				lv.setVisibility(View.VISIBLE);
				TextView money = (TextView) contentView.findViewById(R.id.cash_tixianzhong_money);
				money.setText("¥" + bean.getData().getPrice());
				TextView no = (TextView) contentView.findViewById(R.id.cash_tixianzhong_no);
				no.setText( "提现编号: " + bean.getData().getWithdraw_no());
				TextView time = (TextView) contentView.findViewById(R.id.cash_tixianzhong_time);
				time.setText( "提交时间: " + bean.getData().getCreated_at());
				// The record's rows are loaded separately; they arrive later as a "withdraw"
				// response.
				requestDetail(bean.getData().getWithdraw_no());
			}
			
			
		}else if("ed".equals(baseBean.getActionCode()) && currentType == TYPE_ED){
			tixianedBean = (TixianedBean) baseBean;
			// Only error_code "0" is handled; any other code leaves the views as shiftUI set them.
			if ("0".equals(tixianedBean.getError_code())) {
				
				if (tixianedBean.getData().length < 1) {
					title_tixianzhong.setVisibility(View.GONE);
					lv.setVisibility(View.GONE);					
				}else if(!Utils.isNotNull(tixianedBean.getData()[0].getWithdraw_no())){
					title_tixianzhong.setVisibility(View.GONE);
					lv.setVisibility(View.GONE);
				}else{
					lv.setVisibility(View.VISIBLE);
					TextView money = (TextView) contentView.findViewById(R.id.cash_tixianzhong_money);
					money.setText("¥" + tixianedBean.getData()[0].getPrice());
					TextView no = (TextView) contentView.findViewById(R.id.cash_tixianzhong_no);
					no.setText( "提现编号: " + tixianedBean.getData()[0].getWithdraw_no());
					TextView time = (TextView) contentView.findViewById(R.id.cash_tixianzhong_time);
					time.setText( "提交时间: " + tixianedBean.getData()[0].getCreated_at());
					requestDetail(tixianedBean.getData()[0].getWithdraw_no());
					
					// These listeners are bound again on each successful "ed" response, and they
					// read the tixianedBean field when clicked, so they always use the latest
					// data.
					more.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							title_ketixian.setVisibility(View.GONE);
							title_tixianzhong.setVisibility(View.GONE);
							title_ed.setVisibility(View.VISIBLE);
							// Swaps the list from the first record's detail rows to the full
							// withdrawn list and shows the withdrawn header.
							TixianEdAdapter adapter = new TixianEdAdapter(activity, CashFragment.this, tixianedBean.getData());
							lv.setAdapter(adapter);
						}
					});
					
					// Cancel goes back from the full list to the first record's detail by fetching
					// its rows again.
					cancel.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							title_ed.setVisibility(View.GONE);
							title_tixianzhong.setVisibility(View.VISIBLE);
							requestDetail(tixianedBean.getData()[0].getWithdraw_no());
						}
					});
					
				}
			}
		}else if("tixian".equals(baseBean.getActionCode())){
			TixianBean tixianBean = (TixianBean) baseBean;
			if ("0".equals(tixianBean.getError_code())) {
				// jine comes from the total of the last "can" response; for example, 0.3 is sent
				// as "0.3".
				tixianBean.setJine(total + "");
				Intent intent = new Intent(activity, AccountActivity.class);
				intent.putExtra("data", tixianBean);
				activity.startActivity(intent);
			} else {
				// On failure, the server's message is shown and no screen is opened.
				Toast.makeText(activity, tixianBean.getMsg(), Toast.LENGTH_SHORT).show();
			}
			
		}else if("withdraw".equals(baseBean.getActionCode())){
			WithDrawBean withDrawBean = (WithDrawBean) baseBean;
			if ("0".equals(withDrawBean.getError_code())) {
				// The in-progress and withdrawn tabs bind detail rows the same way, using
				// KetiAdapter as the "can" list does; the withdrawable tab ignores these rows.
				if (currentType == TYPE_ING) {
					blank.setVisibility(View.GONE);
					KetiAdapter adapter = new KetiAdapter(activity);
					adapter.setDatas(withDrawBean.getData());
					lv.setAdapter(adapter);
				}else if (currentType == TYPE_ED) {
					blank.setVisibility(View.GONE);
					KetiAdapter adapter = new KetiAdapter(activity);
					adapter.setDatas(withDrawBean.getData());
					lv.setAdapter(adapter);
				}
			}
		}
		
	}

	@Override
	public int initPageLayoutID() {
		return R.layout.fragment_cash;
	}
	
	/**
	 * Builds the request for the selected tab. The sign is made from a map that holds only the
	 * token, and the same currentType is passed to the helper.
	 */
	private void shift(){
		shiftUI();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("token", UserHelper.getInstance(activity).getToken());
		String sign = Utils.generateSign(paramMap);
		switch (currentType) {
		case TYPE_CAN:
			activity.requestNetData(new KetiNetHelper(activity, this, CashFragment.currentType, Constant.API_URL + "merchant/withdraw/keti?token=" + paramMap.get("token") + "&sign=" + sign));
			break;
		case TYPE_ED:
			activity.requestNetData(new KetiNetHelper(activity, this, CashFragment.currentType, Constant.API_URL + "merchant/withdraw/yi-tixian?token=" + paramMap.get("token") + "&sign=" + sign));
			break;
		case TYPE_ING:
			activity.requestNetData(new KetiNetHelper(activity, this, CashFragment.currentType, Constant.API_URL + "merchant/withdraw/tixianzhong?token=" + paramMap.get("token") + "&sign=" + sign));
			break;
		default:
			break;
		}
	}
	
	/**
	 * All three tabs are first reset to gray with their underline hidden, and then only the
	 * selected tab is highlighted. The "all" button shows only on the withdrawable tab and "more"
	 * only on the withdrawn tab.
	 */
	private void shiftUI(){
		title_ed.setVisibility(View.GONE);
		tv1.setTextColor(getResources().getColor(R.color.gray_text));
		v1.setVisibility(View.GONE);
		tv2.setTextColor(getResources().getColor(R.color.gray_text));
		v2.setVisibility(View.GONE);
		tv3.setTextColor(getResources().getColor(R.color.gray_text));
		v3.setVisibility(View.GONE);
		switch (currentType) {
		case TYPE_CAN:
			blank.setVisibility(View.GONE);
			tv1.setTextColor(getResources().getColor(R.color.blue));
			v1.setVisibility(View.VISIBLE);
			title_ketixian.setVisibility(View.VISIBLE);
			title_tixianzhong.setVisibility(View.GONE);
			all.setVisibility(View.VISIBLE);
			more.setVisibility(View.GONE);
			break;
		case TYPE_ED:
			tv3.setTextColor(getResources().getColor(R.color.blue));
			v3.setVisibility(View.VISIBLE);
			title_ketixian.setVisibility(View.GONE);
			title_tixianzhong.setVisibility(View.VISIBLE);
			all.setVisibility(View.GONE);
			more.setVisibility(View.VISIBLE);
			break;
		case TYPE_ING:
			tv2.setTextColor(getResources().getColor(R.color.blue));
			v2.setVisibility(View.VISIBLE);
			title_ketixian.setVisibility(View.GONE);
			title_tixianzhong.setVisibility(View.VISIBLE);
			all.setVisibility(View.GONE);
			more.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Fetches the rows of one withdrawal; its answer comes back with action code "withdraw".
	 */
	private void requestDetail(String withdraw_no){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("withdraw_no", withdraw_no);
		// withdraw_no is put into the map before the sign is generated, and all three URL values
		// are read from the map that generateParamHashMap returns.
		paramMap = Utils.generateParamHashMap(paramMap, activity);
		activity.requestNetData(new WithDrawNetHelper(activity, this, Constant.API_URL + "merchant/withdraw/tixian-detail?token=" + paramMap.get("token") + "&sign=" + paramMap.get("sign") + "&withdraw_no=" + paramMap.get("withdraw_no")));
	}

	@Override
	public void onClick(View v) {
		// Rows of the withdrawn list carry their index as tag
		if (v.getTag() instanceof Integer) {
			title_ed.setVisibility(View.GONE);
			title_tixianzhong.setVisibility(View.VISIBLE);
			// The row's index tag is applied to the data of the last "ed" response, so this needs
			// tixianedBean to be loaded already.
			requestDetail(tixianedBean.getData()[(Integer) v.getTag()].getWithdraw_no());
		}
		
	}
	
}
