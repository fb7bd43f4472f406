/*
 * Base fragment that inflates its layout from initPageLayoutID and then runs initPageView and
 * process, in that order, inside onCreateView. It tracks whether the page is showing across
 * onAttach, onResume, onPause and onHiddenChanged, and passes those changes to onResumePage and
 * onPausePage. Subclasses therefore get one pair of callbacks for both lifecycle and show/hide
 * changes. The loading panel helpers use views that subclasses must assign first.
 */
package com.talririx.merchant.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvevan.android.tools.ActivityManagerTool;
import com.lanvevan.android.tools.ykLog;

public abstract class BaseFragment extends Fragment {
	/**
	 * The runtime subclass's simple name, used as the log tag.
	 */
	public final String tag = getClass().getSimpleName();

	private Bundle bundle;

	public View contentView;

	public LinearLayout progressBarLayout;// 加载框布局

	public ImageView imgProgressBarIcon;// 加载图标

	public ProgressBar progressBar;

	public TextView textEmpty;

	public ImageView imgEmpty;

	public LinearLayout linEmpty;

	private boolean isExceOnAttach = false;// onAttach是否执行完

	public boolean isShowingPage = false;// 是否正在显示页面

	private boolean isHidePage = false;// 是否页面处于隐藏状态，主要用于hidden控制事件

	public BaseActivity activity;// 所属的Activity

	private TextView tv1, tv2, tv3, tv4;

	private ImageView iv1, iv2, iv3, iv4;

	private RelativeLayout ring;

	private TextView ring_tv;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		isExceOnAttach = true;
		// The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
		this.activity = (BaseActivity) activity;
		ykLog.i(tag, tag + ":onAttach");
		isShowingPage = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ykLog.i(tag, tag + ":onCreateView");
		contentView = inflater.inflate(initPageLayoutID(), container, false);
		initPageView();
		process(savedInstanceState);
		return contentView;
	}

	public abstract int initPageLayoutID();

	protected abstract void initPageView();

	protected abstract void process(Bundle savedInstanceState);

	@Override
	public void onResume() {
		super.onResume();
		ykLog.i(tag, tag + ":onResume");
		// Right after onAttach, isShowingPage is already true. On later resumes (onPause clears
		// isExceOnAttach) it becomes true only if the page is not hidden, so a hidden fragment
		// coming back from the background gets no onResumePage.
		if (!isExceOnAttach && !isHidePage) {
			isShowingPage = true;
		}
		if (isShowingPage) {
			onResumePage();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isExceOnAttach = false;
		isShowingPage = false;
		// The single argument passed here lets an override tell a lifecycle pause (one argument)
		// from a hide (none, as in onHiddenChanged).
		onPausePage(1);
		ykLog.i(tag, tag + ":onPause");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		ykLog.i(tag, hidden + ":hidden:");
		isHidePage = hidden;
		isShowingPage = !hidden;
		if (!hidden) {
			onResumePage();
		} else {
			onPausePage();
		}
	}

	public abstract void onResumePage();

	public void onPausePage(Object... object) {

	}

	/**
	 * The default returns false, meaning the fragment does not consume the back press.
	 */
	public boolean onBack() {
		return false;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public Bundle getBundle() {
		return bundle;
	}

	/**
	 * 显示加载框
	 */

	public void showProgressBar() {
		// progressBarLayout and imgProgressBarIcon are never assigned in this class; a subclass
		// must set them, usually in initPageView, or these calls throw NullPointerException.
		progressBarLayout.setBackgroundResource(0);
		imgProgressBarIcon.setVisibility(View.GONE);
		progressBarLayout.setVisibility(View.VISIBLE);
	}

	public void showProgressBarAndBackGround(int callBackR, int callBackColor) {
		progressBarLayout.setVisibility(View.VISIBLE);
		imgProgressBarIcon.setVisibility(View.VISIBLE);
		// A resource id wins over a colour. A colour of 0, which is fully transparent, counts as
		// unset and falls through to white.
		if (callBackR != 0) {
			progressBarLayout.setBackgroundResource(callBackR);
		} else if (callBackColor != 0) {
			progressBarLayout.setBackgroundColor(callBackColor);
		} else {
			progressBarLayout.setBackgroundColor(Color.WHITE);
		}
	}

	public void hideProgressBar() {
		progressBarLayout.setBackgroundResource(0);
		progressBarLayout.setVisibility(View.GONE);
	}

	/**
	 * app退出
	 */
	public void exitApp() {
		ActivityManagerTool.getActivityManager().exit();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * 请求返回的数据解析成功后调用此方法。
	 */
	public abstract void onSuccessResponse(BaseBean bean);

	private class mOnClickListener implements View.OnClickListener {

		private BaseActivity activity;

		private mOnClickListener(BaseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			default:
				break;
			}
		}
	}

}
