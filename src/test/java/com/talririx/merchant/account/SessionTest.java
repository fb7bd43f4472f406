/*
 * Checks the app's answer when the server rejects the stored token. An expired token is swapped
 * for a new token pair with no action from the user. An unknown token sends the user to
 * LoginActivity, which must then stay open, forward nowhere on its own, and log in normally.
 */
package com.talririx.merchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.LoginActivity;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.common.UserHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** BaseNetHelper's answer to an expired (40101) and an unknown (40100) token. */
public class SessionTest extends AppTest {

	@Test
	public void expiredTokenIsRenewed() throws Exception {
		login();
		UserHelper user = UserHelper.getInstance(RuntimeEnvironment.getApplication());
		String old = user.getToken(), oldRefresh = user.getRefreshToken();
		server.expireToken(null);
		start(MainActivity.class, null);
		// MainActivity's first requests carry the expired token; the wait ends once a renewed
		// token is stored.
		waitFor(() -> !old.equals(user.getToken()));
		// The refresh token is replaced too, not only the access token.
		assertNotEquals(oldRefresh, user.getRefreshToken());
		// Lets the requests retried with the new token finish before the server stops.
		settle();
	}

	@Test
	public void unknownTokenOpensLogin() throws Exception {
		// A token the server never issued.
		UserHelper.getInstance(RuntimeEnvironment.getApplication()).setToken("0000");
		start(MainActivity.class, null);
		Intent[] found = new Intent[1];
		// Other screens may be started first, so intents are drained until one targets
		// LoginActivity.
		waitFor(() -> {
			Intent i = nextStarted();
			if (i != null && i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) found[0] = i;
			return found[0] != null;
		});
		settle();
		// Built from the very intent the app sent, so its extras decide whether the screen stays
		// open.
		LoginActivity login = start(LoginActivity.class, found[0]);
		assertFalse(login.isFinishing());
		// Every intent started since is checked, so a forward to MainActivity at any point fails
		// the test.
		for (Intent i; (i = nextStarted()) != null; ) {
			assertNotEquals(new ComponentName(login, MainActivity.class), i.getComponent());
		}
		// The rejected token no longer counts as logged in.
		assertFalse(UserHelper.getInstance(login).isLogin());
		((EditText) login.findViewById(R.id.login_username)).setText(PHONE);
		((EditText) login.findViewById(R.id.login_password)).setText(PASSWORD);
		login.findViewById(R.id.login_login).performClick();
		waitFor(() -> UserHelper.getInstance(login).isLogin());
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
