package com.mg.mvp.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every activity opened through BaseActivity / BaseFragmentActivity, so that login, logout and
 * account changes can close all open screens at once.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // The same activity is kept only once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every collected activity that is not already finishing.
     *
     * @param exitApp true also ends the app process once the activities are finished
     */
    public static void removeAllActivity(boolean exitApp) {
        // The list is cleared and walked as a copy, so removeActivity calls from the closing
        // screens never change the list being walked.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        if (exitApp) {
            // finish() only schedules each close, so the process can end before their onDestroy
            // runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
