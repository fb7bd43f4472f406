package com.talririx.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.common.Constant;
import com.talririx.merchant.common.UserHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import merchantapi.MerchantApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test gets a fresh merchant API stand-in on 127.0.0.1 that Constant.API_URL points at, and the
 * app's process-wide state as a new process has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	public static final String PHONE = "13800000000";
	public static final String PASSWORD = "123456";

	protected MerchantApiServer server;

	@Before
	public void startServer() throws Exception {
		// Clearing the UserHelper singleton by reflection means no token from an earlier test
		// carries over.
		Field helper = UserHelper.class.getDeclaredField("userHelper");
		helper.setAccessible(true);
		helper.set(null, null);
		// Static fields outlive a test, so they are reset to what a new process starts with.
		MainActivity.currentPage = 0;
		Constant.messageCount = 0;
		serve(new File("stubs/merchantapi/seed.json"));
	}

	/** Starts the stand-in from the seed given and points the app at it. */
	protected void serve(File seed) throws Exception {
		server = new MerchantApiServer(seed);
		server.start(0);
		Constant.API_URL = server.url();
	}

	@After
	public void stopServer() throws Exception {
		// Requests still running get time to end before the server goes away.
		settle();
		server.stop();
	}

	/** Stores a token pair from the stand-in, as a good login does. */
	protected void login() {
		String[] pair = server.login(PHONE, PASSWORD);
		// pair[0] is stored as the token and pair[1] as the refresh token.
		UserHelper.getInstance(RuntimeEnvironment.getApplication()).setToken(pair[0]);
		UserHelper.getInstance(RuntimeEnvironment.getApplication()).setRefreshToken(pair[1]);
	}

	/** Logs in and opens MainActivity on the page, once its list shows rows. */
	protected MainActivity openPage(int page, int listId) throws Exception {
		login();
		MainActivity main = start(MainActivity.class, null);
		main.pageTo(page, null);
		// Waits until the list exists and has laid out at least one row.
		waitFor(() -> main.findViewById(listId) != null && ((ListView) main.findViewById(listId)).getChildCount() > 0);
		return main;
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, resume and visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper until the condition holds (answers arrive from volley's threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// After 15 seconds the test fails with an AssertionError.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// Idling runs work posted to the main thread, such as delivered answers. The sleep
			// gives the other threads time to run.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Lets the requests under way finish. */
	protected static void settle() throws Exception {
		final long end = System.currentTimeMillis() + 1500;
		// Always waits the full 1.5 seconds; the condition only measures time while the looper
		// keeps running.
		waitFor(() -> System.currentTimeMillis() > end);
	}

	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
