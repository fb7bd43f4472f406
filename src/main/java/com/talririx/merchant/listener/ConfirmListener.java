/*
 * Handles a click on one cash-payment message. A message older than 99 seconds is rejected with a
 * toast saying the order was cancelled; otherwise a dialog showing the amount asks for
 * confirmation. Confirming sends a cash-ok request with the message id through CashOKNetHelper.
 * That helper is given this dialog, so it dismisses it and refreshes the fragment when the reply
 * arrives.
 */
package com.talririx.merchant.listener;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talririx.merchant.R;
import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.bean.MessageData;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.DensityUtils;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.fragment.MessageFragment;
import com.talririx.merchant.nethelper.CashOKNetHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ConfirmListener implements View.OnClickListener {
	private BaseActivity activity;
	private MessageData data;
	private MessageFragment fragment;
	/**
	 * Holds at most one dialog per listener; a previous one is dismissed before a new one is made.
	 */
	private AlertDialog dialog;

	public ConfirmListener(BaseActivity activity, MessageData data,
			MessageFragment fragment) {
		this.activity = activity;
		this.data = data;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = sdf.parse(data.getTime());
			long ageMillis = new Date().getTime() - date.getTime();
			if (ageMillis > 99000) {
				Toast.makeText(activity, "订单已取消", Toast.LENGTH_SHORT).show();
			} else {
				showConfirmDialog();
			}
		} catch (ParseException e) {
			e.printStackTrace();
			showConfirmDialog();
		}
	}

	private void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = builder.create();
		// The custom view goes onto the window after show(), because an AlertDialog sets up its
		// own content when first shown and would replace a view installed earlier.
		dialog.show();
		Window window = dialog.getWindow();
		View view = View.inflate(activity, R.layout.dialog_merchant, null);
		View left = view.findViewById(R.id.dialog_left);
		View right = view.findViewById(R.id.dialog_right);
		TextView tv = (TextView) view.findViewById(R.id.dialog_title);
		tv.setText("收现金¥" + data.getPrice());
		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("msg_id", data.getMsg_id());
				map = Utils.generateParamHashMap(map, activity);
				// Sign and token are read from the map after Utils.generateParamHashMap returns,
				// so that method must add both. All three values travel in the URL of a GET.
				activity.requestNetData(new CashOKNetHelper(activity,
						Constant.API_URL + "merchant/msg/cash-ok" + "?sign="
								+ map.get("sign") + "&token="
								+ map.get("token") + "&msg_id="
								+ map.get("msg_id"), fragment, dialog));
			}
		});
		// The width is 210dp and the height wraps the content. The view gets the same size.
		window.setLayout(DensityUtils.dip2px(activity, 210), LinearLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils
				.dip2px(activity, 210), LinearLayout.LayoutParams.WRAP_CONTENT));
		window.setContentView(view);
	}

}
