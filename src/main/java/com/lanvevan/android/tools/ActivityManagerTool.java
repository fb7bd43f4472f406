/*
 * Keeps one lazily created, process-wide list of activities. Callers register and unregister
 * activities, and exit finishes every one still running, then empties the list.
 */
package com.lanvevan.android.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有所有打开的activity，退出时全部关闭
 */
public class ActivityManagerTool {
	private static ActivityManagerTool manager;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized ActivityManagerTool getActivityManager() {
		if (manager == null) {
			manager = new ActivityManagerTool();
		}
		return manager;
	}

	public void add(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void exit() {
		// Loops over a copy, so a removeActivity triggered by finishing cannot change the list
		// mid-loop; an activity added twice gets finish called once.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
