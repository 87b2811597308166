/*
 * Stores and reads single values in one private SharedPreferences file. The typed setter or getter
 * is picked from the runtime class of the value or the default. Anything that is not an Integer,
 * Boolean, Long or Float is kept as a string.
 */
package com.pririfen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps small values (String, int, boolean, long, float) in the app's one preferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "yiyun_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, such as a Double, are stored through toString and can be read back only
            // as strings; a null value stores a null string.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes asynchronously, so the call returns before the file is saved.
        editor.apply();
    }

    /** Reads the value of key, of the same type as def; def when none is kept. */
    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = prefs(context);
        if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        // A null or String default reads a string. The default's type must match how the key was
        // stored, or SharedPreferences throws ClassCastException.
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
