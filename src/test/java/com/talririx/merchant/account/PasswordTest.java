/*
 * Drives the forgotten-password flow end to end. ChangePwd2Activity sends an SMS code and checks
 * it, then ChangePwdActivity sets the new password. The main looper's clock is advanced by hand to
 * step the resend countdown, including across a stop and restart of the screen. Last, a login at
 * the server uses the new password.
 */
package com.talririx.merchant.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.ChangePwd2Activity;
import com.talririx.merchant.activity.ChangePwdActivity;
import com.talririx.merchant.activity.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PasswordTest extends AppTest {

	@Test
	public void forgottenPasswordIsReset() throws Exception {
		// An ActivityController is kept, unlike with start(), so the screen can be paused, stopped
		// and restarted later.
		ActivityController<ChangePwd2Activity> screen = Robolectric.buildActivity(ChangePwd2Activity.class).setup();
		ChangePwd2Activity a = screen.get();
		TextView count = a.findViewById(R.id.changepwd2_count);
		a.findViewById(R.id.changepwd2_again).performClick();
		// With no phone number the screen refuses locally, so the toast is there at once.
		assertEquals("请输入手机号码", toast());
		// a number the server refuses leaves sending open
		((EditText) a.findViewById(R.id.changepwd2_telephone)).setText("13900000009");
		a.findViewById(R.id.changepwd2_again).performClick();
		waitFor(() -> "该手机号未注册".equals(toast()));
		assertEquals("发送验证码", count.getText().toString());
		((EditText) a.findViewById(R.id.changepwd2_telephone)).setText(PHONE);
		a.findViewById(R.id.changepwd2_again).performClick();
		// The first label after a send differs in form from the later per-second ones: "90s后重发",
		// then "89秒" one second on.
		waitFor(() -> "90s后重发".equals(count.getText().toString()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("89秒", count.getText().toString());
		// A click while the countdown runs is answered with a toast.
		a.findViewById(R.id.changepwd2_again).performClick();
		assertEquals("短信已发送", toast());
		// leaving to read the SMS and coming back: the countdown goes on to the send prompt
		screen.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		screen.restart().resume();
		// 5 s away plus 100 s back is more than the 90 s count, so the label must be back to the
		// send prompt whatever the stop did to the ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
		assertEquals("发送验证码", count.getText().toString());
		a.findViewById(R.id.changepwd2_again).performClick();
		waitFor(() -> "90s后重发".equals(count.getText().toString()));
		((EditText) a.findViewById(R.id.changepwd2_code)).setText(server.lastSmsCode(PHONE));
		a.findViewById(R.id.changepwd2_confirm).performClick();
		Intent next = nextStarted();
		assertEquals(PHONE, next.getStringExtra("phone"));

		ChangePwdActivity b = start(ChangePwdActivity.class, next);
		((EditText) b.findViewById(R.id.changepwd_newpwd)).setText("654321");
		((EditText) b.findViewById(R.id.changepwd_again)).setText("654320");
		// Mismatched entries are refused on the screen, with no request.
		b.findViewById(R.id.changepwd_confirm).performClick();
		assertEquals("两次密码输入不一致", toast());
		((EditText) b.findViewById(R.id.changepwd_again)).setText("654321");
		b.findViewById(R.id.changepwd_confirm).performClick();
		waitFor(() -> "修改成功".equals(toast()));
		// After a successful change the flow goes on to LoginActivity.
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// Logs in at the server with the new password.
		server.login(PHONE, "654321");
	}
}
