/*
 * Tests the shared request path through LoginActivity.requestNetData with an UpdateNetHelper. No
 * network, an HTTP error status and an answer that is not JSON each end in a failure code, with
 * the loading dialog closed. It also checks that the JSON model parser fills beans by key, nested
 * objects and arrays included. Last, it checks that Navigation adds the web session id and
 * platform to page URLs.
 */
package com.talririx.merchant.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanvevan.android.net.ErrorInfo;
import com.lanvevan.android.parse.ParserFactory;
import com.lanvevan.android.parse.ParserInterface;
import com.talririx.merchant.AppTest;
import com.talririx.merchant.activity.LoginActivity;
import com.talririx.merchant.bean.MessageListBean;
import com.talririx.merchant.bean.WxParamBean;
import com.talririx.merchant.common.Navigation;
import com.talririx.merchant.common.UserHelper;
import com.talririx.merchant.nethelper.UpdateNetHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The request path of BaseActivity, parser type 102 and the web page url. */
public class RequestTest extends AppTest {

	@Test
	public void parserFillsBeansByKey() {
		ParserInterface parser = new ParserFactory().createParser(ParserFactory.TYPE_JSON_MODEL);
		// The JSON key "package" lands in package2, and error_code, a number in the JSON, reads
		// back as the string "0".
		WxParamBean wx = (WxParamBean) parser.parse("{\"error_code\":0,\"msg\":\"ok\",\"data\":{\"appid\":\"wx1\",\"package\":\"Sign=WXPay\"}}", new WxParamBean("wx"));
		assertEquals("0", wx.getError_code());
		assertEquals("wx1", wx.getData().getAppid());
		assertEquals("Sign=WXPay", wx.getData().getPackage2());
		// A JSON array under data becomes an array of beans; the second element keeps its own
		// phone.
		MessageListBean list = (MessageListBean) parser.parse("{\"data\":[{\"msg_id\":\"7\"},{\"msg_id\":\"8\",\"phone\":\"139\"}]}", new MessageListBean("message"));
		assertEquals(2, list.getData().length);
		assertEquals("139", list.getData()[1].getPhone());
		// A body that is not JSON parses to null rather than throwing.
		assertNull(parser.parse("<html>502 Bad Gateway</html>", new MessageListBean("message")));
	}

	/** Sends the helper's request from a screen, checks its loading dialog is gone and returns the failure code it gets (-1: none). */
	private int request(String url) throws Exception {
		LoginActivity activity = start(LoginActivity.class, null);
		// An array so the anonymous subclass can write to it; -1 stays if the request succeeds.
		final int[] code = {-1};
		activity.requestNetData(new UpdateNetHelper(activity, url) {
			@Override
			public void requestNetDataFail(ErrorInfo errorInfo) {
				code[0] = errorInfo.errorCode;
				// Calling super keeps the helper's own failure handling in place, so the toast
				// checks below see its effect.
				super.requestNetDataFail(errorInfo);
			}
		});
		settle();
		// The dialog may never have been created, hence the null check.
		assertTrue(activity.mLoadingDialog == null || !activity.mLoadingDialog.isShowing());
		return code[0];
	}

	@Test
	public void noNetworkFailsAtOnce() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric reports a disconnected Wi-Fi network, so the request can fail before any
		// connection is tried.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// Without a network the helper reports code 3 and the general network toast.
		assertEquals(3, request(server.url() + "tools/merchant-update"));
		assertEquals("网络异常, 请稍候再试.", toast());
	}

	@Test
	public void serverErrorShowsItsStatus() throws Exception {
		// The server answers an unknown path with HTTP 404, and the toast carries that status.
		assertEquals(5, request(server.url() + "tools/no-such-path"));
		assertTrue(ShadowToast.showedToast("服务器错误404"));
	}

	@Test
	public void unreadableAnswerIsFailure5() throws Exception {
		// The PNG is a successful HTTP answer that the parser cannot read, which also ends as code
		// 5, but with the general toast instead of a status.
		assertEquals(5, request(server.url() + "files/img/merchant.png"));
		assertEquals("网络异常, 请稍候再试.", toast());
	}

	@Test
	public void html5UrlGetsSidAndPlatform() {
		LoginActivity activity = start(LoginActivity.class, null);
		UserHelper.getInstance(activity).setWeblogId("w42");
		// "?" starts a new query, and "&" joins one the URL already has.
		assertEquals("http://h/p?sid=w42&platform=android", Navigation.parseUrlForHTML5("http://h/p", activity));
		assertEquals("http://h/p?a=1&sid=w42&platform=android", Navigation.parseUrlForHTML5("http://h/p?a=1", activity));
	}
}
