/*
 * Exercises MainActivity's shell: the bottom tabs and the pages they open, the message badge
 * raised by a new cash sale, the double back press that exits, and the update package that is
 * downloaded on start and handed to the installer.
 */
package com.talririx.merchant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.common.Constant;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

import org.junit.Test;

public class MainTest extends AppTest {

	private static int colour(View cell) {
		// Tab cells use a ColorDrawable background; any other background throws ClassCastException
		// here.
		return ((ColorDrawable) cell.getBackground()).getColor();
	}

	@Test
	public void tabsOpenTheirPages() throws Exception {
		login();
		server.newCashSale();
		MainActivity a = start(MainActivity.class, null);
		TextView badge = a.findViewById(R.id.bottom_rl_1_tv2);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		// Constant.messageCount is a static count, and the badge shows it as text.
		assertTrue(Constant.messageCount > 0);
		assertEquals(String.valueOf(Constant.messageCount), badge.getText().toString());
		int blue = a.getResources().getColor(R.color.blue);
		View bar = a.findViewById(R.id.main_bottom);
		ViewGroup pages = a.findViewById(R.id.main_container);
		// Each entry holds the tab cell, the expected currentPage and the expected bottom bar
		// visibility; the bar is hidden on the pages of tabs 3 and 4.
		int[][] cells = {{R.id.bottom_rl_2, 102, View.VISIBLE}, {R.id.bottom_rl_1, 101, View.VISIBLE},
				{R.id.bottom_rl_3, 103, View.GONE}, {R.id.bottom_rl_4, 104, View.GONE}};
		for (int[] cell : cells) {
			a.findViewById(cell[0]).performClick();
			assertEquals(cell[1], MainActivity.currentPage);
			assertEquals(blue, colour(a.findViewById(cell[0])));
			assertEquals(cell[2], bar.getVisibility());
		}
		// Back from page 104 returns to page 101 and shows the bar again instead of exiting.
		a.onBackPressed();
		assertEquals(101, MainActivity.currentPage);
		assertEquals(View.VISIBLE, bar.getVisibility());
		settle();
		// Visiting four tabs leaves four pages in the container.
		assertEquals(4, pages.getChildCount());
	}

	@Test
	public void secondBackWithinTwoSecondsCloses() throws Exception {
		login();
		MainActivity a = start(MainActivity.class, null);
		settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		a.onBackPressed();
		assertEquals("再按一次返回键退出", toast());
		// 2100 ms is past the two-second window, so this press counts as a new first press and the
		// immediate next one exits.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		a.onBackPressed();
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void updateIsDownloadedAndInstalled() throws Exception {
		login();
		start(MainActivity.class, null);
		waitFor(() -> "下载完成, 请安装".equals(toast()));
		File apk = new File(Environment.getExternalStorageDirectory(), "talririx_merchant/update/update.apk");
		// Opening the file as a zip and finding version.txt shows that a whole archive was
		// written.
		try (ZipFile zip = new ZipFile(apk)) {
			assertNotNull(zip.getEntry("version.txt"));
		}
		Intent install = nextStarted();
		while (!Intent.ACTION_VIEW.equals(install.getAction())) {
			install = nextStarted();
		}
		assertEquals("file://" + apk.getPath(), install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}
