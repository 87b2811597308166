/*
 * Keeps a static reference to itself, set in onCreate, so getInstance returns null before the
 * application object is created. A lifecycle callback registered in onCreate adds each activity
 * when it is created and removes it when it is destroyed, which lets exitApp finish every activity
 * still alive. getMap gives every caller the same mutable HashMap, with no copying or locking, so
 * an entry one caller puts stays visible to the next until it is removed.
 */
package com.pririfen.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: the one shared request map, and the open activities that exitApp closes.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private final Map<String, Object> map = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before any activity of the process is created, so the list tracks all of them
        // from the start.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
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
        });
    }

    public Map<String, Object> getMap() {
        return map;
    }

    /** Closes every open activity of the app. */
    public void exitApp() {
        // The loop runs over a copy, so removals made by onActivityDestroyed while activities
        // finish cannot disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
