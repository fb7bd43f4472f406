package com.lanvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView whose rows slide sideways. Each row is a horizontal layout whose last child is the
 * right panel, laid out past the row's right edge; a sideways drag scrolls the row to show it.
 * Released past half the panel's width the row stays open, else it closes. Opening a row closes
 * the one open before. Taps still reach the rows and panels.
 */
public class SwipeListView extends ListView {
	private int touchSlop;
	private float downX, downY;
	private View touchRow;// 手指下的行
	private View openRow;// 已打开的行
	private int startScroll;
	private boolean swiping;

	public SwipeListView(Context context) {
		super(context);
		// The system touch slop: moves within it still count as taps.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			// Looks up the row under the finger once per gesture; it is null over empty space.
			int position = pointToPosition((int) downX, (int) downY);
			// getChildAt takes an index among visible children, so the first visible position is
			// subtracted.
			touchRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			// Starts from the row's current scroll, so an open row can be dragged closed.
			startScroll = touchRow == null ? 0 : touchRow.getScrollX();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSideways(ev)) {
			startSwipe(ev);
			// Intercepting sends the rest of the gesture to onTouchEvent.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Also checked here for gestures the list receives directly when no child took the down
		// event.
		if (!swiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSideways(ev)) {
			startSwipe(ev);
		}
		if (!swiping) {
			return super.onTouchEvent(ev);
		}
		// touchRow is not null here, because a swipe starts only after isSideways has checked it.
		int width = rightWidth(touchRow);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// Dragging left increases the scroll. For example, an open row at 120 with the finger
			// moved right 50 gives 70, which is then clamped to 0..panel width.
			int x = (int) (startScroll + downX - ev.getX());
			touchRow.scrollTo(Math.max(0, Math.min(width, x)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 超过一半保持打开, 否则关闭
			boolean open = touchRow.getScrollX() > width / 2;
			touchRow.scrollTo(open ? width : 0, 0);
			// Only one open row is tracked; a row that closes leaves none.
			openRow = open ? touchRow : null;
			swiping = false;
			break;
		}
		return true;
	}

	/** 横向移动超过 touchSlop 且大于纵向移动, 且手指下的行有右侧面板 */
	private boolean isSideways(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		return touchRow != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY)
				&& rightWidth(touchRow) > 0;
	}

	private void startSwipe(MotionEvent ev) {
		swiping = true;
		if (openRow != null && openRow != touchRow) {
			openRow.scrollTo(0, 0);
			openRow = null;
		}
		// 取消列表自己的点按和滚动
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		// An obtained event must be recycled.
		cancel.recycle();
		if (getParent() != null) {
			// Keeps an enclosing scrolling parent from taking the gesture in the middle of a
			// swipe.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	private static int rightWidth(View row) {
		// Rows with fewer than two children have no panel and never swipe.
		if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() < 2) {
			return 0;
		}
		ViewGroup group = (ViewGroup) row;
		return group.getChildAt(group.getChildCount() - 1).getWidth();
	}
}
