/*
 * Shows the merchant's cards on two tabs, sold cards on the left and cards on sale on the right,
 * in one SwipeListView. current holds the active tab; shift recolours the tab headers, shows or
 * hides the sold-card footer and requests that tab's list. Replies are routed by action code in
 * onSuccessResponse: "selled" fills the sold totals and list, "onSell" the on-sale list, and
 * "updown" shows a toast on success and reloads the current tab through shift. A query box
 * re-requests the sold list filtered by a card box number.
 */
package com.talririx.merchant.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.adapter.OnSellAdapter;
import com.talririx.merchant.adapter.SelledAdapter;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.base.BaseFragment;
import com.talririx.merchant.bean.OnSellBean;
import com.talririx.merchant.bean.SelledBean;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.DensityUtils;
import com.talririx.merchant.common.UserHelper;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.nethelper.OnSellNetHelper;
import com.talririx.merchant.nethelper.SelledNetHelper;
import com.lanvevan.view.SwipeListView;

import java.util.HashMap;

public class ManageFragment extends BaseFragment {

	/**
	 * Tab values kept in current; left is sold cards and right is cards on sale.
	 */
	private static final int TYPE_LEFT = 101;
	private static final int TYPE_RIGHT = 102;
	private SwipeListView lv;
	private LinearLayout ll1 ,ll2;
	private LinearLayout bottom;
	private TextView tv1, tv2, tv3, tv4, tv5,tv6;
	private View left, right;
	private int current;
	private AlertDialog.Builder builder;
	private EditText et;
	/**
	 * Card box filter that shift adds to the signed parameters when it is not empty.
	 */
	private String cardbox_no;

	@Override
	public void onResumePage() {

	}

	@Override
	protected void initPageView() {
		Utils.setTitle(contentView.findViewById(R.id.top_title_tv), "卡管理");
		lv = (SwipeListView) contentView.findViewById(R.id.manage_lv);
		left = contentView.findViewById(R.id.manage_rl_left);
		right = contentView.findViewById(R.id.manage_rl_right);
		tv1 = (TextView) contentView.findViewById(R.id.manage_tv_1);
		tv2 = (TextView) contentView.findViewById(R.id.manage_tv_2);
		tv3 = (TextView) contentView.findViewById(R.id.manage_tv_3);
		tv4 = (TextView) contentView.findViewById(R.id.manage_tv_4);
		tv5 = (TextView) contentView.findViewById(R.id.manage_tv_5);
		tv6 = (TextView) contentView.findViewById(R.id.manage_tv_6);
		ll1 = (LinearLayout) contentView.findViewById(R.id.manage_ll);
		ll2 = (LinearLayout) contentView.findViewById(R.id.manage_ll2);
		bottom = (LinearLayout) contentView
				.findViewById(R.id.manage_ll_bottom);
		// A tap on the tab that is already active does nothing, so the list is not reloaded.
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (current == TYPE_RIGHT) {
					current = TYPE_LEFT;
					shift();
				}
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (current == TYPE_LEFT) {
					current = TYPE_RIGHT;
					shift();
				}
			}
		});
		View qry = contentView.findViewById(R.id.manage_qry);
		et = (EditText) contentView.findViewById(R.id.manage_no);
		qry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// "page" and the optional "cardbox_no" are signed and sent in the URL.
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("token", UserHelper.getInstance(activity).getToken());
				params.put("page", "1");
				if (Utils.isNotNull(et.getText().toString())) {
					params.put("cardbox_no", et.getText().toString());
				}
				String sign = Utils.generateSign(params);
				// Always asks for page 1 of the sold list, with the card box number appended only
				// when one was typed.
				activity.requestNetData(new SelledNetHelper(activity,
						ManageFragment.this, Constant.API_URL
								+ "merchant/card/selled?token="
								+ params.get("token") + "&sign="
								+ sign + "&page=1"
								+ (params.containsKey("cardbox_no") ? "&cardbox_no=" + params.get("cardbox_no") : "")));
			}
		});
		final View allcash = contentView.findViewById(R.id.manage_allcash);
		// Opens a single-choice dialog between the two payment methods; the choice is kept in
		// selected.
		allcash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(builder != null){
					builder = null;
				}
				builder = new AlertDialog.Builder(activity);
				String[] items = { "支付宝支付", "微信支付" };
				// Each opening starts at the first item, whatever was chosen last time.
				selected = 0;
				builder.setTitle("请选择支付方式");
				builder.setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						selected = which;
					}
				});
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				builder.setNegativeButton("取消", null).show();
			}
		});
		View all = contentView.findViewById(R.id.manage_all);
		all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The all view only shows or hides the allcash button.
				if (allcash.getVisibility() == View.VISIBLE) {
					allcash.setVisibility(View.GONE);
				} else {
					allcash.setVisibility(View.VISIBLE);
				}
			}
		});
		View back = contentView.findViewById(R.id.top_back);
		back.setVisibility(View.VISIBLE);
		// The back button leads to the message page of MainActivity with an empty Bundle.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity) activity).pageTo(MainActivity.PAGE_MESSAGE,
						new Bundle());
			}
		});
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// Starts on the sold-cards tab, which also sends the first request.
		current = TYPE_LEFT;
		shift();
	}

	private void shift() {
		// The four total labels stay hidden until a "selled" reply shows them again.
		tv3.setVisibility(View.GONE);
		tv4.setVisibility(View.GONE);
		tv5.setVisibility(View.GONE);
		tv6.setVisibility(View.GONE);
		if (current == TYPE_LEFT) {
			bottom.setVisibility(View.VISIBLE);
			ll2.setVisibility(View.VISIBLE);
			tv1.setTextColor(activity.getResources().getColor(R.color.white));
			tv2.setTextColor(activity.getResources().getColor(R.color.blue));
			left.setBackgroundResource(R.drawable.shape_roundleft_blue);
			right.setBackgroundResource(R.drawable.shape_roundright_white);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("token", UserHelper.getInstance(activity).getToken());
			params.put("page", "1");
			// cardbox_no is signed here, but the URL built below carries only token, sign and
			// page.
			if (Utils.isNotNull(cardbox_no)) {
				params.put("cardbox_no", cardbox_no);
			}
			String sign = Utils.generateSign(params);
			activity.requestNetData(new SelledNetHelper(activity,
					this, Constant.API_URL
							+ "merchant/card/selled?token="
							+ params.get("token") + "&sign="
							+ sign + "&page=1"));
		} else {
			bottom.setVisibility(View.GONE);
			ll2.setVisibility(View.GONE);
			tv1.setTextColor(activity.getResources().getColor(R.color.blue));
			tv2.setTextColor(activity.getResources().getColor(R.color.white));
			left.setBackgroundResource(R.drawable.shape_roundleft_white);
			right.setBackgroundResource(R.drawable.shape_roundright_blue);
			HashMap<String, String> params = new HashMap<String, String>();
			// generateParamHashMap supplies the token and sign that are read back into the on-sale
			// URL.
			params = Utils.generateParamHashMap(params, activity);
			activity.requestNetData(new OnSellNetHelper(activity,
					this, Constant.API_URL
							+ "merchant/card/on-sell?token="
							+ params.get("token") + "&sign="
							+ params.get("sign")));
		}
	}

	@Override
	public void onSuccessResponse(BaseBean baseBean) {
		if ("selled".equals(baseBean.getActionCode())) {
			SelledBean bean = (SelledBean) baseBean;
			tv3.setVisibility(View.VISIBLE);
			tv4.setVisibility(View.VISIBLE);
			tv5.setVisibility(View.VISIBLE);
			tv6.setVisibility(View.VISIBLE);
			tv3.setText(bean.getTotal_selled());
			tv4.setText(bean.getSum_total_price());
			// 100 dp is converted to pixels before the adapter gets it; the on-sale adapter gets
			// 400 dp.
			int width = DensityUtils.dip2px(activity, 100);
			SelledAdapter adapter = new SelledAdapter(activity,
					ManageFragment.this, width, bean.getData());
			lv.setAdapter(adapter);
		} else if ("onSell".equals(baseBean.getActionCode())) {
			OnSellBean bean = (OnSellBean) baseBean;
			int width = DensityUtils.dip2px(activity, 400);
			 OnSellAdapter adapter = new OnSellAdapter(activity,
			 ManageFragment.this, bean.getData(), width);
			 lv.setAdapter(adapter);
		} else if ("updown".equals(baseBean.getActionCode())) {
			if (baseBean.getError_code().equals("0")) {
				Toast.makeText(activity, "操作成功", Toast.LENGTH_SHORT).show();
			}
			// The current tab reloads after an up or down action whether or not it succeeded.
			shift();
		}
	}
	/**
	 * Index of the payment method last picked in the dialog, 0 for the first item.
	 */
	private int selected = 0;

	@Override
	public int initPageLayoutID() {
		return R.layout.fragment_manage;
	}

}
