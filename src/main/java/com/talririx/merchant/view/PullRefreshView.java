/*
 * Hides a header above the child list with a negative top margin and reveals it by changing that
 * margin as the finger drags. onInterceptTouchEvent takes over a downward drag past the touch slop
 * only while the list sits at its top and no refresh is running. onTouchEvent then follows the
 * finger and, on release, either enters the refreshing state or collapses the header. Both
 * handlers share downY and the refreshing flag; only onHeaderRefreshComplete clears the flag.
 */
package com.talririx.merchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talririx.merchant.R;

/**
 * A vertical container around a list. Pulled down while the list is at its top, it shows the
 * refresh_header above the list; released with the whole header shown, it calls the listener once
 * and keeps the header until onHeaderRefreshComplete. It has no footer refresh.
 */
public class PullRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullRefreshView view);
	}

	private View header;
	private TextView headerText;
	private int headerHeight;
	private AdapterView<?> list;
	private OnHeaderRefreshListener listener;
	private boolean refreshing;
	private float downY;
	private int touchSlop;

	public PullRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
		headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		// measure(0, 0) passes UNSPECIFIED specs, so the header reports its natural height before
		// any layout, and the hiding margin can be sized from it.
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		// 头部放在最上面, 用负的上边距藏起来
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		lp.topMargin = -headerHeight;
		addView(header, 0, lp);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs once the XML children are added; if several children are AdapterViews the last one
		// wins, and if none is, list stays null and listAtTop treats every pull as being at the
		// top.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AdapterView) {
				list = (AdapterView<?>) getChildAt(i);
			}
		}
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * There is no footer refresh here, so a pull up at the list's end already does nothing.
	 */
	public void closeFootRefresh() {
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
		// Also the collapse path for a release short of the threshold and for a cancel, not only
		// the end of a refresh.
		setHeaderTop(-headerHeight);
		headerText.setText(R.string.pull_to_refresh_pull_label);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Only a move more than touchSlop below the down point is taken over; the later events
			// then go to onTouchEvent, which measures from the same downY.
			return !refreshing && e.getY() - downY > touchSlop && listAtTop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (refreshing) {
			return false;
		}
		// With headerHeight 100, a 130 px pull gives top 30, so the whole header shows with 30 px
		// to spare; a 60 px pull gives -40, with 40 px still hidden.
		int top = (int) (e.getY() - downY) - headerHeight;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// The clamp stops an upward drag from pushing the header above its resting offset.
			setHeaderTop(Math.max(top, -headerHeight));
			headerText.setText(top > 0 ? R.string.pull_to_refresh_release_label
					: R.string.pull_to_refresh_pull_label);
			break;
		// A cancel always collapses, even when the header was already pulled fully out.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 拉出整个头部后松开才刷新
			if (top > 0 && e.getActionMasked() == MotionEvent.ACTION_UP) {
				refreshing = true;
				setHeaderTop(0);
				headerText.setText(R.string.pull_to_refresh_refreshing_label);
				if (listener != null) {
					listener.onHeaderRefresh(this);
				}
			} else {
				onHeaderRefreshComplete();
			}
			break;
		}
		return true;
	}

	private boolean listAtTop() {
		// An empty or missing list cannot scroll, so it counts as at its top.
		if (list == null || list.getChildCount() == 0) {
			return true;
		}
		// The first row must be position 0 and not scrolled above the list's top padding.
		return list.getFirstVisiblePosition() == 0
				&& list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	private void setHeaderTop(int top) {
		// Moves the header through its layout margin; setLayoutParams asks for a new layout so the
		// change shows.
		LayoutParams lp = (LayoutParams) header.getLayoutParams();
		lp.topMargin = top;
		header.setLayoutParams(lp);
	}
}
