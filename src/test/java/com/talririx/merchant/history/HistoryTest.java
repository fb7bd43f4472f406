/*
 * Checks the records tab of MainActivity: it opens on today's consumption, history_tv cycles
 * through the record kinds, and start and end dates picked in a popup DatePicker feed the query
 * button. open() reaches the page through openPage(), and the helpers read labels under the list's
 * parent view and rows from laid-out list children. For a range query, call pick() before query(),
 * since query() only taps the button and lets the app settle.
 */
package com.talririx.merchant.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talririx.merchant.AppTest;
import com.talririx.merchant.R;
import com.talririx.merchant.activity.MainActivity;
import com.talririx.merchant.adapter.MakeCardHistoryAdapter;
import com.talririx.merchant.adapter.PayRecordAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The records tab: one kind at a time, for today or a picked range (seed: today's and older logs). */
public class HistoryTest extends AppTest {
	private MainActivity a;

	private void open() throws Exception {
		a = openPage(MainActivity.PAGE_HISTORY, R.id.history_lv);
	}

	private ListView list() {
		return (ListView) a.findViewById(R.id.history_lv);
	}

	private String text(int id) {
		// Labels are looked up under the list's parent, so the search stays within the page that
		// holds the list.
		View page = (View) list().getParent();
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private String row(int i, int id) {
		// getChildAt returns null until the list has laid out row i, so callers first wait for
		// children.
		return ((TextView) list().getChildAt(i).findViewById(id)).getText().toString();
	}

	/** Taps the label, turns the popup's picker to today plus days, and closes the popup. */
	private void pick(int label, int days) {
		a.findViewById(label).performClick();
		// The picker lives in a popup window outside the activity's views, so it is reached
		// through the application's latest popup.
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		Calendar c = Calendar.getInstance();
		// days is an offset from today: -6 gives six days back and 0 gives today.
		c.add(Calendar.DAY_OF_MONTH, days);
		((DatePicker) pop.getContentView().findViewById(R.id.pop_dp)).updateDate(c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		pop.dismiss();
	}

	private void query() throws Exception {
		a.findViewById(R.id.history_qry).performClick();
		settle();
	}

	@Test
	public void consumptionOfTodayOnOpeningAndOnQuery() throws Exception {
		open();
		assertEquals("消费记录", text(R.id.top_title_tv));
		assertEquals("消费", text(R.id.history_tv));
		assertEquals("消费 ¥93.5", text(R.id.history_tv_1));
		assertTrue(list().getAdapter() instanceof PayRecordAdapter);
		assertEquals(2, list().getAdapter().getCount());
		assertEquals("付款人: 13900000002", row(0, R.id.item_log_tv1));
		assertEquals("¥ 35.50", row(0, R.id.item_log_tv4));
		((TextView) a.findViewById(R.id.history_tv_1)).setText("");
		query();
		assertEquals("消费 ¥93.5", text(R.id.history_tv_1));
	}

	@Test
	public void cardSalesOnlineAndFaceToFace() throws Exception {
		open();
		a.findViewById(R.id.history_tv).performClick();
		// One tap moves from consumption to card sales; the wait also needs laid-out children
		// because row() reads them.
		waitFor(() -> list().getAdapter() instanceof MakeCardHistoryAdapter && list().getChildCount() > 0);
		assertEquals("办卡记录", text(R.id.top_title_tv));
		assertEquals("办卡", text(R.id.history_tv));
		assertTrue(text(R.id.history_tv_1).startsWith("在线付 ¥500"));
		assertEquals(1, list().getAdapter().getCount());
		assertEquals("88000003", row(0, R.id.item_carddetail_id));
		assertEquals("¥500.00(在线付)", row(0, R.id.item_carddetail_msg2));
		// Six days back through today spans seven days: three sales, totalling 700 online and 200
		// face to face.
		pick(R.id.history_rl_starttime, -6);
		pick(R.id.history_rl_endtime, 0);
		query();
		assertTrue(text(R.id.history_tv_1).startsWith("在线付 ¥700"));
		assertTrue(text(R.id.history_tv_2).startsWith("当面付 ¥200"));
		assertEquals(3, list().getAdapter().getCount());
	}

	@Test
	public void cardReturnsOfToday() throws Exception {
		open();
		a.findViewById(R.id.history_tv).performClick();
		// Two taps go from consumption to sales to returns; the third tap below wraps back to
		// consumption.
		a.findViewById(R.id.history_tv).performClick();
		waitFor(() -> text(R.id.history_tv_1).startsWith("退卡") && list().getChildCount() > 0);
		assertEquals("退卡记录", text(R.id.top_title_tv));
		assertEquals("退卡 ¥184.5", text(R.id.history_tv_1));
		assertEquals(1, list().getAdapter().getCount());
		assertEquals("184.50", row(0, R.id.item_carddetail_msg1));
		a.findViewById(R.id.history_tv).performClick();
		assertEquals("消费", text(R.id.history_tv));
	}

	@Test
	public void queryRefusesSpanOverAMonthAndEndBeforeStartElseAsksForTheRange() throws Exception {
		open();
		// -40 to -4 is a 36-day span, so the query is refused and the total keeps its opening
		// value.
		pick(R.id.history_rl_starttime, -40);
		pick(R.id.history_rl_endtime, -4);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -4);
		// The end label shows the picked date as yyyyMMdd.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(c.getTime()), text(R.id.history_tv_endtime));
		query();
		assertEquals("查询跨度不能超过一个月", toast());
		assertEquals("消费 ¥93.5", text(R.id.history_tv_1));
		// A start two days back now lies after the end four days back.
		pick(R.id.history_rl_starttime, -2);
		query();
		assertEquals("结束时间不能小于开始时间", toast());
		assertEquals("消费 ¥93.5", text(R.id.history_tv_1));
		// -10 to -4 is a six-day span, so the query is accepted.
		pick(R.id.history_rl_starttime, -10);
		query();
		assertTrue(text(R.id.history_tv_1).startsWith("消费 ¥120"));
	}
}
