/*
 * Robolectric tests of LoginActivity against the local API server. One covers the field checks and
 * a wrong password before a good login. The other covers the shortcut that forwards a stored token
 * to MainActivity, and the extra that keeps the screen open anyway.
 */
package com.talririx.merchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.LoginActivity;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.common.UserHelper;

import org.junit.Test;

public class LoginTest extends AppTest {

	@Test
	public void logIn() throws Exception {
		LoginActivity a = start(LoginActivity.class, null);
		EditText name = a.findViewById(R.id.login_username), pwd = a.findViewById(R.id.login_password);
		a.findViewById(R.id.login_login).performClick();
		// Empty fields are refused before any request is sent, so the toast is checked at once
		// with no wait.
		assertEquals("用户名不能为空", toast());
		name.setText(PHONE);
		a.findViewById(R.id.login_login).performClick();
		assertEquals("密码不能为空", toast());
		pwd.setText("000000");
		a.findViewById(R.id.login_login).performClick();
		// The wrong password is refused by the server, so the test waits for that answer, then
		// checks that no screen was started.
		waitFor(() -> "密码错误".equals(toast()));
		assertNull(nextStarted());
		pwd.setText(PASSWORD);
		a.findViewById(R.id.login_login).performClick();
		waitFor(() -> UserHelper.getInstance(a).isLogin());
		// A good login stores a refresh token as well as the access token.
		assertFalse(UserHelper.getInstance(a).getRefreshToken().isEmpty());
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void storedTokenSkipsToMainUnlessLoggingOut() {
		login();
		LoginActivity a = start(LoginActivity.class, null);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(a.isFinishing());
		// A "message" extra of true keeps the login screen open even though a token is stored.
		LoginActivity out = start(LoginActivity.class, new Intent().putExtra("message", true));
		assertNull(nextStarted());
		assertFalse(out.isFinishing());
	}
}
