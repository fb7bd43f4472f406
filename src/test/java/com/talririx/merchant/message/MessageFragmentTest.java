/*
 * Tests the message list on MainActivity's first page against the seeded server; its private lists
 * and maps are read through reflection. age() shifts server timestamps before open(), so the app
 * sees older rows, and open() logs in, starts MainActivity and waits for the adapter. row()
 * renders a row through the adapter without layout, and started() drains the started-intent queue
 * up to the wanted screen, discarding the others. The tests cover row order and colours, the badge
 * count, pull to refresh, the screen each row opens and the cash-sale confirm dialog.
 */
package com.talririx.merchant.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.AfterRefundActivity;
import com.talririx.merchant.activity.LoginActivity;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.activity.MessageDetail2Activity;
import com.talririx.merchant.activity.MessageDetailActivity;
import com.talririx.merchant.activity.RefundActivity;
import com.talririx.merchant.adapter.MessageAdapter;
import com.talririx.merchant.bean.MessageData;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import merchantapi.MerchantApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MessageFragmentTest extends AppTest {
	/**
	 * main and lv are set by open(), which each test calls before touching them.
	 */
	private MainActivity main;
	private ListView lv;

	private void open() throws Exception {
		login();
		main = start(MainActivity.class, null);
		lv = (ListView) main.findViewById(R.id.message_lv);
		waitFor(() -> lv.getAdapter() != null);
	}

	private View row(int i) {
		return lv.getAdapter().getView(i, null, lv);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The row's solid colour (drawable red or blue). */
	private static int colour(View row) {
		// Rows use a GradientDrawable background, and its default-state colour is compared.
		return ((GradientDrawable) row.findViewById(R.id.adapter_message_click).getBackground()).getColor().getDefaultColor();
	}

	private String badge() {
		return ((TextView) main.findViewById(R.id.bottom_rl_1_tv2)).getText().toString();
	}

	private Object serverField(String name) throws Exception {
		// A field name the server class lacks throws NoSuchFieldException.
		Field f = MerchantApiServer.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(server);
	}

	/** Skips started intents of other screens (MainActivity also opens its update download). */
	private static Intent started(Class<?> screen) {
		// Returns null once the queue is empty, so a caller that dereferences the result fails
		// with NullPointerException if the screen never started.
		for (Intent i = nextStarted(); i != null; i = nextStarted()) {
			if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
		}
		return null;
	}

	/** Moves the server's rows whose key has the value back in time by ms. */
	@SuppressWarnings("unchecked")
	private void age(String list, String key, String value, long ms) throws Exception {
		for (JSONObject o : (List<JSONObject>) serverField(list)) {
			// t holds a time in milliseconds, so subtracting ms makes the row that much older.
			if (value.equals(o.optString(key))) o.put("t", o.optLong("t") - ms);
		}
	}

	@Test
	public void listsPendingFirstDropsOldCashSalesAndCounts() throws Exception {
		// 100000 ms is 100 s, which is old enough for the list to drop the seeded cash sales; 2 *
		// 86400000 ms moves return 2 two days back.
		age("messages", "msg_type", "4", 100000);
		age("refunds", "refund_id", "2", 2 * 86400000L);
		server.newCashSale();
		open();
		// new cash sale, the open return (older than two spends), then the rest latest first; the
		// 100 s old sale is gone
		assertEquals(6, lv.getAdapter().getCount());
		// The badge counts the two pending rows, the new sale and the open return; later tests see
		// it rise to 3 with another sale and fall to 1 after a confirm.
		assertEquals("2", badge());
		View sale = row(0);
		assertEquals("13900000005", text(sale, R.id.adapter_message_phone));
		assertEquals("500.00", text(sale, R.id.adapter_message_money));
		assertEquals("待确认办卡", text(sale, R.id.adapter_message_top) + text(sale, R.id.adapter_message_bottom));
		// A cash-sale row hides its card number field.
		assertEquals(View.GONE, sale.findViewById(R.id.adapter_message_id).getVisibility());
		// Pending rows are drawn in this red, and spend rows in the blue checked below.
		assertEquals(0xFFED4014, colour(sale));
		View ret = row(1);
		assertEquals("用户退卡退卡", text(ret, R.id.adapter_message_top) + text(ret, R.id.adapter_message_bottom));
		assertEquals("184.50", text(ret, R.id.adapter_message_money));
		View spend = row(2);
		assertEquals("消费", text(spend, R.id.adapter_message_top));
		assertEquals("35.50", text(spend, R.id.adapter_message_money));
		assertEquals("88000002", text(spend, R.id.adapter_message_id));
		assertEquals(0xFF2D8CF0, colour(spend));
		// The time is printed as yyyy-MM-dd HH:mm:ss.
		assertTrue(text(spend, R.id.adapter_message_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		View top = main.findViewById(R.id.top_card_rl);
		// The avatar loads asynchronously, so the test waits until a bitmap is set.
		waitFor(() -> ((ImageView) top.findViewById(R.id.top_card_avatar)).getDrawable() instanceof BitmapDrawable);
		assertEquals("老街咖啡馆", text(top, R.id.top_merchantname));
		assertEquals("王小明", text(top, R.id.top_username));
	}

	@Test
	public void pullDownReloadsList() throws Exception {
		open();
		assertEquals(6, lv.getAdapter().getCount());
		server.newCashSale();
		View pull = main.findViewById(R.id.message_pull);
		long t = SystemClock.uptimeMillis();
		// Each pair holds an action and a y position: the finger goes down at y 10, drags to 600
		// at x 50 and lifts there, all at one timestamp.
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300},
				{MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
		}
		// The sale added on the server shows only after the reload: 6 rows become 7 and the badge
		// goes from 2 to 3.
		waitFor(() -> lv.getAdapter().getCount() == 7);
		assertEquals("3", badge());
	}

	@Test
	public void logoutAndRowTapsOpenTheirScreens() throws Exception {
		open();
		main.findViewById(R.id.top_logout).performClick();
		// Logout starts LoginActivity with the boolean extra "message" set to true.
		assertTrue(started(LoginActivity.class).getBooleanExtra("message", false));
		// Each entry holds the row index, the screen its tap opens and the msg_id its data extra
		// carries.
		Object[][] taps = {{1, RefundActivity.class, "4"}, {2, MessageDetailActivity.class, "2"},
				{4, AfterRefundActivity.class, "5"}, {5, MessageDetail2Activity.class, "3"}};
		for (Object[] tap : taps) {
			row((Integer) tap[0]).findViewById(R.id.adapter_message_click).performClick();
			Intent i = started((Class<?>) tap[1]);
			assertEquals(tap[2], ((MessageData) i.getSerializableExtra("data")).getMsg_id());
		}
	}

	@Test
	public void cashSaleConfirmReachesServerAndReloads() throws Exception {
		open();
		row(0).findViewById(R.id.adapter_message_click).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("收现金¥500.00", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		// The right button only closes the dialog, so the sale stays listed and the next tap opens
		// a new dialog.
		dialog.findViewById(R.id.dialog_right).performClick();
		assertFalse(dialog.isShowing());
		row(0).findViewById(R.id.adapter_message_click).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		// The left button confirms: the list drops from 6 to 5 rows, the badge from 2 to 1, and
		// the server then holds 5 boxes.
		confirm.findViewById(R.id.dialog_left).performClick();
		waitFor(() -> lv.getAdapter().getCount() == 5);
		assertFalse(confirm.isShowing());
		assertEquals("1", badge());
		assertEquals(5, ((Map<?, ?>) serverField("boxes")).size());
	}

	@Test
	public void olderCashSaleToastsCancelled() throws Exception {
		open();
		MessageData old = new MessageData();
		old.setMsg_type("4");
		old.setPrice("500.00");
		old.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 100000)));
		// After the reset, a null latest dialog proves that the tap opened none.
		ShadowDialog.reset();
		// The adapter is built directly over a single sale timed 100 s ago.
		new MessageAdapter(main, new MessageData[] {old}, null).getView(0, null, lv)
				.findViewById(R.id.adapter_message_click).performClick();
		assertEquals("订单已取消", toast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
