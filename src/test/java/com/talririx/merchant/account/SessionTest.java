package com.talririx.merchant.account;

import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.talririx.merchant.AppTest;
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
		waitFor(() -> !old.equals(user.getToken()));
		assertNotEquals(oldRefresh, user.getRefreshToken());
		settle();
	}

	@Test
	public void unknownTokenOpensLogin() throws Exception {
		UserHelper.getInstance(RuntimeEnvironment.getApplication()).setToken("0000");
		start(MainActivity.class, null);
		waitFor(() -> {
			Intent i = nextStarted();
			return i != null && i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
		});
		settle();
	}
}
