/*
 * Sends the cash-ok GET built by ConfirmListener and handles the reply itself in requestSuccess.
 * It uses the dialog and the MessageFragment passed in from that listener.
 */
package com.talririx.merchant.nethelper;

import android.app.AlertDialog;
import android.widget.Toast;

import com.talririx.merchant.base.BaseActivity;
import com.talririx.merchant.base.BaseBean;
import com.talririx.merchant.base.BaseNetHelper;
import com.talririx.merchant.fragment.MessageFragment;

import java.util.HashMap;

public class CashOKNetHelper extends BaseNetHelper {
	private String url;
	private MessageFragment fragment;
	private AlertDialog dialog;

	public CashOKNetHelper(BaseActivity activity, String url,
			MessageFragment fragment, AlertDialog dialog) {
		super(activity);
		this.url = url;
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public String initServerUrl() {
		return url;
	}

	@Override
	public HashMap<String, String> initParameter() {
		return null;
	}

	@Override
	public Object getModel() {
		return new BaseBean("");
	}

	@Override
	public void requestSuccess(Object obj) {
		BaseBean bb = (BaseBean) obj;
		// On error code "0" the dialog closes and MessageFragment.refresh() reloads the list. On
		// any other code the server's message is toasted and the dialog still closes, leaving the
		// list unchanged.
		if ("0".equals(bb.getError_code())) {
			dialog.dismiss();
			fragment.refresh();
		} else {
			Toast.makeText(activity, bb.getMsg(), Toast.LENGTH_SHORT).show();
			dialog.dismiss();
		}
	}

	@Override
	public int getHttpType() {
		return HTTP_TYPE_GET;
	}

}
