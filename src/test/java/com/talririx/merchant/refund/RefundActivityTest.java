/*
 * Tests RefundActivity's two payment routes for the open card return: WeChat, whose PayReq must
 * carry the server's values and a matching sign, and Alipay, whose result status picks the fail or
 * success screen. open() starts the screen from the return's row data and checks its card block
 * first. PayTask's status is static, so @After puts back the unpaid default after each test.
 */
package com.talririx.merchant.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.RefundActivity;
import com.talririx.merchant.activity.RefundFailActivity;
import com.talririx.merchant.activity.RefundSuccessActivity;
import com.talririx.merchant.common.Utils;
import com.talririx.merchant.detail.DetailScreensTest;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

public class RefundActivityTest extends AppTest {
	private RefundActivity open() throws Exception {
		login();
		// the open card return of the seed, as its message row carries it
		RefundActivity a = start(RefundActivity.class, DetailScreensTest.with("3", "4", "13900000002", "184.50",
				"88000002", "2", "184.50", "184.50", "2"));
		assertEquals("付款人: 13900000002|消费: ¥-35.50", DetailScreensTest.firstRow(a, R.id.refund_lv, 2));
		assertEquals("88000002", DetailScreensTest.text(a, R.id.item_carddetail_id));
		assertEquals("¥184.50", DetailScreensTest.text(a, R.id.item_carddetail_msg1));
		assertEquals("13900000002", DetailScreensTest.text(a, R.id.item_carddetail_msg2));
		assertEquals("(余额: ¥184.50)", DetailScreensTest.text(a, R.id.item_carddetail_msg3));
		return a;
	}

	@After
	public void unpaid() {
		// The status is static and outlives a test, so resetting it to 6001 stops a test that set
		// 9000 from changing the next one.
		PayTask.setResultStatus("6001");
	}

	@Test
	public void wechatRequestCarriesServersValues() throws Exception {
		RefundActivity a = open();
		BaseReq before = WXAPIFactory.getLastReq();
		a.findViewById(R.id.refund_wx).performClick();
		// The wait needs a new request object, not just a non-null one, since an earlier test may
		// have left its own request.
		waitFor(() -> WXAPIFactory.getLastReq() != before);
		PayReq req = (PayReq) WXAPIFactory.getLastReq();
		assertEquals("wx0000000000000001", req.appId);
		assertEquals("1900000001", req.partnerId);
		assertEquals("Sign=WXPay", req.packageValue);
		HashMap<String, String> v = new HashMap<>();
		v.put("appid", req.appId);
		v.put("partnerid", req.partnerId);
		v.put("prepayid", req.prepayId);
		v.put("noncestr", req.nonceStr);
		v.put("package", req.packageValue);
		v.put("timestamp", req.timeStamp);
		// The sign is recomputed with Utils.generateSign over the six fields the request carries,
		// and it must equal the sign that was sent.
		assertEquals(Utils.generateSign(v), req.sign);
	}

	private void payAndClose(RefundActivity a, Class<? extends Activity> screen, int ok) throws Exception {
		a.findViewById(R.id.refund_alipay).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		// The result screen is started from the intent, and its OK button must finish it.
		Activity result = start(screen, next[0]);
		result.findViewById(ok).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void alipayUnpaidFailsAndPaidSucceeds() throws Exception {
		RefundActivity a = open();
		// With the default status 6001 the payment fails, and the order string carries trade
		// number 2 and total 184.50.
		payAndClose(a, RefundFailActivity.class, R.id.refundfail_ok);
		assertTrue(PayTask.getLastOrder().contains("out_trade_no=\"2\""));
		assertTrue(PayTask.getLastOrder().contains("total_fee=\"184.50\""));
		// Status 9000 makes the next Alipay payment succeed.
		PayTask.setResultStatus("9000");
		payAndClose(a, RefundSuccessActivity.class, R.id.refundsuccess_ok);
	}
}
