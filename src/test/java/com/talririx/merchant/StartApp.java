/*
 * Runnable test that starts the app the way a launcher would. It resolves the package's launch
 * intent, builds that activity through Robolectric against the local server AppTest set up, waits
 * for requests under way, then prints the visible text of the whole window.
 */
package com.talririx.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the merchant API stand-in with its seed data, and the manifest's launcher
 * activity in Robolectric; prints what the screen shows.
 */
public class StartApp extends AppTest {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		System.out.println("Merchant API stand-in at " + server.url() + " (login " + PHONE + " / " + PASSWORD + ")");
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launcher class name comes from the manifest at run time, hence the unchecked cast.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		settle();
		System.out.println("Screen " + type.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden view ends its whole branch, since nothing below a hidden group appears on
		// screen.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// EditText extends TextView, so it is tested first; fields print their hint and current
		// text even when the text is empty.
		if (view instanceof EditText) {
			System.out.println("  [field] " + ((EditText) view).getHint() + ": " + ((EditText) view).getText());
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
