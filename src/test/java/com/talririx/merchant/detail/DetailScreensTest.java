/*
 * Drives the message detail screens against the seeded server: each test logs in, builds a launch
 * intent with with(), starts one screen and checks its labels and its list. with() packs
 * positional strings into a MessageData extra under "data", text() reads one label, and firstRow()
 * waits for a list's exact row count before rendering row 0. These three helpers are public
 * static, so RefundActivityTest reuses them on the refund screen.
 */
package com.talririx.merchant.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.AfterRefundActivity;
import com.talririx.merchant.activity.MessageDetail2Activity;
import com.talririx.merchant.activity.MessageDetailActivity;
import com.talririx.merchant.activity.PayDetailActivity;
import com.talririx.merchant.bean.MessageData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The message detail screens, started with a message row's data as the server lists it. */
public class DetailScreensTest extends AppTest {

	/** type, msg_id, phone, price, cardbox_no, customer_id[, refund_price, total_price, refund_id]. */
	public static Intent with(String... v) {
		// At least six values are needed; any length over six reads v[6] to v[8], so seven or
		// eight values throw ArrayIndexOutOfBoundsException. Null values pass straight through,
		// which is how a test gives a row without a card number.
		MessageData d = new MessageData();
		d.setMsg_type(v[0]);
		d.setMsg_id(v[1]);
		d.setPhone(v[2]);
		d.setPrice(v[3]);
		d.setCardbox_no(v[4]);
		d.setCustomer_id(v[5]);
		// The time is fixed so a screen that prints it can be matched exactly, as the spend test
		// does with its time label.
		d.setTime("2024-05-01 10:00:00");
		if (v.length > 6) {
			d.setRefund_price(v[6]);
			d.setTotal_price(v[7]);
			d.setCard_refund_id(v[8]);
		}
		return new Intent().putExtra("data", d);
	}

	public static String text(Activity a, int id) {
		// Throws ClassCastException if the id names a view that is not a TextView.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits for the list to hold n rows and returns the row texts of the first. */
	public static String firstRow(Activity a, int list, int n) throws Exception {
		ListView lv = (ListView) a.findViewById(list);
		// Both checks are needed: the adapter is null until the screen has loaded, and waiting for
		// exactly n rows makes the caller's expected count part of the check.
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n);
		// Row 0 is built through the adapter with no recycled view, so this works even when the
		// ListView has laid out no children.
		View row = lv.getAdapter().getView(0, null, lv);
		// tv3 and tv4 are joined with no separator, so callers expect them as one run after the
		// bar.
		return ((TextView) row.findViewById(R.id.item_log_tv1)).getText() + "|"
				+ ((TextView) row.findViewById(R.id.item_log_tv3)).getText()
				+ ((TextView) row.findViewById(R.id.item_log_tv4)).getText();
	}

	/**
	 * Every caller starts the screen with price 58.00, which is why the dialog title is fixed
	 * here; the left button confirms.
	 */
	private void cancelSpend(Activity a) {
		a.findViewById(R.id.messagedetail_refund).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("退款 ¥58.00", ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
		d.findViewById(R.id.dialog_left).performClick();
	}

	@Test
	public void spendDetailShowsCardCancelsSpendAndOpensHistory() throws Exception {
		login();
		MessageDetailActivity a = start(MessageDetailActivity.class, with("1", "1", "13900000001", "58.00", "88000001", "1"));
		assertEquals("付款人: 13900000001", text(a, R.id.messagedetail_name));
		assertEquals("¥58.00", text(a, R.id.messagedetail_price));
		assertEquals("付款时间: 2024-05-01 10:00:00", text(a, R.id.messagedetail_time));
		assertEquals("88000001", text(a, R.id.item_carddetail_id));
		// The card history holds four rows before the cancel; after it, the pay detail list holds
		// five, with the refund first.
		assertEquals("付款人: 13900000001|消费: ¥-58.00", firstRow(a, R.id.messagedetail_lv, 4));
		waitFor(() -> text(a, R.id.item_carddetail_msg2).equals("¥662.00"));
		cancelSpend(a);
		waitFor(() -> "取消成功".equals(toast()));
		// A second cancel of the same spend gets a different toast, so the server keeps the first
		// cancel.
		cancelSpend(a);
		waitFor(() -> "该笔消费已取消".equals(toast()));
		a.findViewById(R.id.item_carddetail_button).performClick();
		// The history button only fires an intent; start() launches PayDetailActivity from it so
		// that its list can be read.
		PayDetailActivity pay = start(PayDetailActivity.class, nextStarted());
		assertEquals("付款人: 13900000001|消费退款: ¥58.00", firstRow(pay, R.id.paydetail_lv, 5));
	}

	@Test
	public void spendWithoutCardHidesHistory() throws Exception {
		login();
		// A null card number hides the whole card and history block.
		MessageDetailActivity a = start(MessageDetailActivity.class, with("1", "1", "13900000001", "58.00", null, "1"));
		assertEquals(View.GONE, a.findViewById(R.id.messagedetail_c).getVisibility());
	}

	@Test
	public void topUpDetailFindsCustomersCard() throws Exception {
		login();
		// The top-up row carries no card number, yet the screen shows card 88000001, so the card
		// is found from customer id 1.
		MessageDetail2Activity a = start(MessageDetail2Activity.class, with("2", "3", "13900000001", "200.00", null, "1"));
		assertEquals("付款人: 13900000001|消费: ¥-58.00", firstRow(a, R.id.messagedetail_lv, 4));
		assertEquals("88000001", text(a, R.id.item_carddetail_id));
		waitFor(() -> text(a, R.id.item_carddetail_msg2).equals("¥662.00"));
	}

	@Test
	public void topUpWithoutCardToastsAndCloses() throws Exception {
		login();
		MessageDetail2Activity a = start(MessageDetail2Activity.class, with("2", "9", "13900000005", "1.00", null, "5"));
		// The screen toasts and closes on its own; the test waits for it to finish before reading
		// the toast.
		waitFor(() -> a.isFinishing());
		assertEquals("该用户在本店没有会员卡", toast());
	}

	@Test
	public void returnedCardDetail() throws Exception {
		login();
		AfterRefundActivity a = start(AfterRefundActivity.class,
				with("3", "5", "13900000004", "180.00", "88000004", "4", "180.00", "180.00", "1"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.top_afterrefund).getVisibility());
		assertEquals("售后退款", text(a, R.id.top_afterrefund));
		assertEquals("88000004", text(a, R.id.item_carddetail_id));
		assertEquals("¥180.00", text(a, R.id.item_carddetail_msg1));
		assertEquals("13900000004", text(a, R.id.item_carddetail_msg2));
		assertEquals("(余额: ¥180.00)", text(a, R.id.item_carddetail_msg3));
		assertEquals("付款人: 13900000004|消费: ¥-40.00", firstRow(a, R.id.paydetail_lv, 2));
	}
}
