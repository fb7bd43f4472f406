/*
 * Exercises MainActivity's cash page against the seed data. It covers the available total and
 * rows, exact addition of cents, and the done tab with its withdrawal history picker. It also
 * covers a full withdrawal through AccountActivity with its success and refusal screens, and the
 * back button to the message page. Each test opens the page after a fresh login. Robolectric
 * records started activities without launching them, so each one is taken from that record and
 * built by hand.
 */
package com.talririx.merchant.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.AccountActivity;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.activity.TixianFailActivity;
import com.talririx.merchant.activity.TixianSuccessActivity;
import com.talririx.merchant.adapter.KetiAdapter;
import com.talririx.merchant.adapter.TixianEdAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** The takings tab (seed: two online card sales not withdrawn, 200.00 and 500.00; one done withdrawal TX0001). */
public class CashTest extends AppTest {
	/**
	 * Set by open(), which every test calls before the helpers that read it.
	 */
	private MainActivity a;

	private void open() throws Exception {
		a = openPage(MainActivity.PAGE_CASH, R.id.cash_lv);
	}

	private ListView list() {
		return (ListView) a.findViewById(R.id.cash_lv);
	}

	private static String text(Activity on, int id) {
		return ((TextView) on.findViewById(id)).getText().toString();
	}

	private String row(int i, int id) {
		// Reads only rows already laid out; an index past the visible children finds no view.
		return ((TextView) list().getChildAt(i).findViewById(id)).getText().toString();
	}

	/** Clicks the tab and waits for the list it fills. */
	private void tab(int id) throws Exception {
		// Comparing with the old adapter makes the wait last until the tab's answer has replaced
		// the list, not merely until the old rows are still there.
		final ListAdapter before = list().getAdapter();
		a.findViewById(id).performClick();
		waitFor(() -> list().getAdapter() != before && list().getChildCount() > 0);
	}

	/** The next activity started, skipping the update download's view intent. */
	private static Intent started(Class<?> type) throws Exception {
		final Intent[] next = new Intent[1];
		// Intents with no component, such as a view intent, are used up and skipped.
		waitFor(() -> (next[0] = nextStarted()) != null && next[0].getComponent() != null);
		assertEquals(type.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	@Test
	public void availableShowsTotalAndRows() throws Exception {
		open();
		// 200.00 + 500.00 printed with one decimal.
		assertEquals("¥700.0", text(a, R.id.cash_title));
		assertEquals(2, list().getAdapter().getCount());
		assertEquals("88000003", row(0, R.id.item_carddetail_id));
		assertEquals("面额: ¥600", row(0, R.id.item_carddetail_title));
	}

	@Test
	public void centsAddUpExactly() throws Exception {
		// the two takings at 0.10 and 0.20
		String seed = new String(Files.readAllBytes(Paths.get("stubs/merchantapi/seed.json")), StandardCharsets.UTF_8)
				.replace("\"201\", \"log_type\": \"1\", \"price\": \"200.00\"", "\"201\", \"log_type\": \"1\", \"price\": \"0.10\"")
				.replace("\"301\", \"log_type\": \"1\", \"price\": \"500.00\"", "\"301\", \"log_type\": \"1\", \"price\": \"0.20\"");
		File cents = File.createTempFile("seed", ".json");
		Files.write(cents.toPath(), seed.getBytes(StandardCharsets.UTF_8));
		// Stops the server AppTest started; serve starts a new one on the edited seed and points
		// Constant.API_URL at it before the page opens.
		server.stop();
		serve(cents);
		open();
		// 0.1 + 0.2 in doubles is 0.30000000000000004, so "¥0.3" shows the total is added exactly.
		assertEquals("¥0.3", text(a, R.id.cash_title));
		a.findViewById(R.id.cash_all).performClick();
		assertEquals("¥0.3", text(start(AccountActivity.class, started(AccountActivity.class)), R.id.account_amount));
	}

	@Test
	public void doneShowsLatestThenEveryWithdrawalAndTheOnePicked() throws Exception {
		open();
		// The done tab shows the latest withdrawal with its amount, number and cards.
		tab(R.id.cash_rl_3);
		assertEquals("¥500.00", text(a, R.id.cash_tixianzhong_money));
		assertEquals("提现编号: TX0001", text(a, R.id.cash_tixianzhong_no));
		assertEquals("88000001", row(0, R.id.item_carddetail_id));
		a.findViewById(R.id.cash_ed_more).performClick();
		// "More" switches the list to the withdrawal history, one row for TX0001, and shows its
		// title.
		waitFor(() -> list().getAdapter() instanceof TixianEdAdapter && list().getChildCount() == 1);
		assertTrue(a.findViewById(R.id.cash_title_ed).isShown());
		list().getChildAt(0).performClick();
		// Picking a withdrawal brings back its card rows and hides the history title.
		waitFor(() -> list().getAdapter() instanceof KetiAdapter && list().getChildCount() == 1);
		assertFalse(a.findViewById(R.id.cash_title_ed).isShown());
		a.findViewById(R.id.cash_ed_more).performClick();
		// Cancel from the history returns to the card list of the latest withdrawal.
		a.findViewById(R.id.cash_ed_cancel).performClick();
		waitFor(() -> list().getAdapter() instanceof KetiAdapter && list().getChildCount() == 1);
		assertEquals("88000001", row(0, R.id.item_carddetail_id));
	}

	@Test
	public void withdrawAllThroughTheAccountScreenThenInProgress() throws Exception {
		open();
		a.findViewById(R.id.cash_all).performClick();
		AccountActivity account = start(AccountActivity.class, started(AccountActivity.class));
		// The account screen carries the same total, with the bank account from the seed.
		assertEquals("¥700.0", text(account, R.id.account_amount));
		assertEquals("招商银行上海张江支行", text(account, R.id.account_tv1));
		assertEquals("6225880000001234", text(account, R.id.account_tv2));
		account.findViewById(R.id.account_confirm).performClick();
		Activity done = start(TixianSuccessActivity.class, started(TixianSuccessActivity.class));
		done.findViewById(R.id.tixian_s).performClick();
		// The success screen's button closes it.
		assertTrue(done.isFinishing());
		// nothing is left to withdraw: the server refuses
		account.findViewById(R.id.account_confirm).performClick();
		Activity fail = start(TixianFailActivity.class, started(TixianFailActivity.class));
		fail.findViewById(R.id.tixian_f).performClick();
		assertTrue(fail.isFinishing());

		// Back on the first tab the total is 0 and the blank view shows, as all takings went into
		// the withdrawal.
		a.findViewById(R.id.cash_rl_1).performClick();
		waitFor(() -> a.findViewById(R.id.cash_blank).isShown());
		assertEquals("¥0.0", text(a, R.id.cash_title));
		// The second tab now holds the 700.00 in progress, with both cards.
		tab(R.id.cash_rl_2);
		assertEquals("¥700.00", text(a, R.id.cash_tixianzhong_money));
		assertEquals(2, list().getAdapter().getCount());
	}

	@Test
	public void backReturnsToMessages() throws Exception {
		open();
		((View) list().getParent()).findViewById(R.id.top_back).performClick();
		settle();
		// currentPage is static, which is why AppTest resets it before each test.
		assertEquals(MainActivity.PAGE_MESSAGE, MainActivity.currentPage);
		assertTrue(a.findViewById(R.id.message_lv).isShown());
		assertFalse(list().isShown());
	}
}
