/*
 * Covers the card management page: the sold-card list with its card-number query, the on-sale list
 * reached through manage_rl_right, whose rows take up and down taps, and the left swipe that
 * reveals a sold card's right panel leading to RefundActivity. Tests reach the page through
 * openPage() and read rows from the ListView's laid-out children, so each check waits for children
 * before calling row().
 */
package com.talririx.merchant.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.activity.RefundActivity;
import com.talririx.merchant.adapter.OnSellAdapter;
import com.talririx.merchant.bean.MessageData;

import org.junit.Test;

/** The card tab: sold cards (seed: three not returned) and the cards on sale. */
public class ManageTest extends AppTest {
	private MainActivity a;

	private void open() throws Exception {
		a = openPage(MainActivity.PAGE_MANAGE, R.id.manage_lv);
	}

	private ListView list() {
		return (ListView) a.findViewById(R.id.manage_lv);
	}

	private TextView row(int i, int id) {
		// getChildAt returns null for a row not laid out, which then fails with
		// NullPointerException.
		return (TextView) list().getChildAt(i).findViewById(id);
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Drags a finger leftwards across the row, as to show its right panel. */
	private void swipeLeft(View row) {
		// The touch starts 10 px inside the list's right edge, at the row's vertical centre.
		int y = row.getTop() + row.getHeight() / 2, x = list().getWidth() - 10;
		long t = SystemClock.uptimeMillis();
		// Each pair holds an action and a leftward offset: the finger goes down, moves 50 then 200
		// px left, and lifts at 200; all events share one timestamp.
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_MOVE, 200},
				{MotionEvent.ACTION_UP, 200}}) {
			list().dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], x - e[1], y, 0));
		}
	}

	@Test
	public void queryByCardNumberFiltersTheSoldCards() throws Exception {
		open();
		// The count label and the adapter both hold the three sold cards.
		assertEquals("3", text(R.id.manage_tv_3));
		assertEquals(3, list().getAdapter().getCount());
		((EditText) a.findViewById(R.id.manage_no)).setText("88000002");
		a.findViewById(R.id.manage_qry).performClick();
		waitFor(() -> list().getChildCount() == 1);
		// With one match, the count label reads 1 and manage_tv_4 reads 184.50.
		assertEquals("1", text(R.id.manage_tv_3));
		assertEquals("184.50", text(R.id.manage_tv_4));
		assertEquals("88000002", row(0, R.id.item_carddetail_id).getText().toString());
	}

	@Test
	public void upOrDownFlipsTheCardAndReloads() throws Exception {
		open();
		a.findViewById(R.id.manage_rl_right).performClick();
		waitFor(() -> list().getAdapter() instanceof OnSellAdapter && list().getChildCount() > 0);
		assertEquals("面额: 600", row(0, R.id.item_carddetail_title).getText().toString());
		assertEquals("已售: 2次", row(0, R.id.item_carddetail_title2).getText().toString());
		assertEquals(R.drawable.shape_roundrect_grey, shadowOf(row(0, R.id.swipe_onsell_up).getBackground()).getCreatedFromResId());
		// The old adapter is kept so the wait can tell that the list was reloaded with a new
		// adapter, not just redrawn.
		ListAdapter before = list().getAdapter();
		row(0, R.id.swipe_onsell_down).performClick();
		waitFor(() -> list().getAdapter() != before && list().getChildCount() > 0);
		assertEquals("操作成功", toast());
		// The up button's background goes from the grey shape to the blue one after the down tap
		// and reload.
		assertEquals(R.drawable.shape_roundrect_blue, shadowOf(row(0, R.id.swipe_onsell_up).getBackground()).getCreatedFromResId());
	}

	@Test
	public void refundFromASoldCardReachesRefundActivity() throws Exception {
		open();
		View row = list().getChildAt(0), right = row.findViewById(R.id.swipe_carddetail_right);
		swipeLeft(row);
		// The swipe scrolls the row by exactly the panel's width, so the whole panel is shown.
		assertEquals(right.getWidth(), row.getScrollX());
		right.performClick();
		final Intent[] started = new Intent[1];
		// skips the update download's view intent
		waitFor(() -> (started[0] = nextStarted()) != null && started[0].getComponent() != null);
		assertEquals(RefundActivity.class.getName(), started[0].getComponent().getClassName());
		MessageData card = (MessageData) started[0].getSerializableExtra("data");
		// The first sold-card row is card 88000003, and the intent carries it as its data.
		assertEquals("88000003", card.getCardbox_no());
		RefundActivity refund = start(RefundActivity.class, started[0]);
		assertEquals("88000003", ((TextView) refund.findViewById(R.id.item_carddetail_id)).getText().toString());
		waitFor(() -> ((ListView) refund.findViewById(R.id.refund_lv)).getAdapter() != null);
		// For this card, the refund screen lists one history row.
		assertEquals(1, ((ListView) refund.findViewById(R.id.refund_lv)).getAdapter().getCount());
	}
}
