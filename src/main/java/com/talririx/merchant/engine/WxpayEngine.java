package com.talririx.merchant.engine;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Pays through WeChat with the parameters the server signed; the outcome is not reported back
 * through this class.
 */
public class WxpayEngine {
	private Activity activity;

	public WxpayEngine(Activity activity) {
		this.activity = activity;
	}

	public void pay(String appid, String noncestr, String packageValue, String partnerid,
			String prepayid, String sign, String timestamp) {
		// Each call creates a new API object and registers the appid on it.
		IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
		api.registerApp(appid);
		PayReq req = new PayReq();
		req.appId = appid;
		req.nonceStr = noncestr;
		req.packageValue = packageValue;
		req.partnerId = partnerid;
		req.prepayId = prepayid;
		req.sign = sign;
		req.timeStamp = timestamp;
		// The return value of sendReq is ignored, so a failed hand-off goes unnoticed here.
		api.sendReq(req);
	}
}
