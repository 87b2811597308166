/*
 * Forwards messages to Android's Log at three priorities, always under the single tag in TAG, so
 * one Logcat filter shows them all.
 */
package com.altemex.util;

import android.util.Log;

/**
 * The library's log lines, under one tag.
 */
public class LogUtil {
    private static final String TAG = "altemex";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
