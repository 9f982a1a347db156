/*
 * Keeps every activity that has been created and not yet destroyed, in creation order, once this
 * class is registered as lifecycle callbacks. The list is static and shared, so getContext can
 * return the newest live activity, or the Application when none is left.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.example.ywt.base.MyApp;

import java.util.ArrayList;
import java.util.List;

/** 记录已打开的界面 (MyApp 注册) */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    /**
     * getActivities returns this list itself rather than a copy, so callers see its live contents.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static List<Activity> getActivities() {
        return activities;
    }

    /** 最上层的界面, 没有时为 Application */
    public static Context getContext() {
        // Newest by creation, not by resume: if A opens B and B finishes, A is returned again.
        return activities.isEmpty() ? MyApp.getInstances() : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
