/*
 * Sums the byte sizes of every file under the internal and external cache directories and formats
 * the total, or deletes everything inside both directories. Both jobs walk the directory tree
 * recursively.
 */
package com.pririfen.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Measures and empties the app's internal and external cache directories.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        return formatSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File f) {
        // A missing external cache (null) or a path that does not exist counts as zero bytes.
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += size(c);
            }
        }
        return total;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion there.
        if (children == null) {
            return;
        }
        for (File c : children) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty. The cache directories themselves are kept.
            clear(c);
            c.delete();
        }
    }

    /** As the settings screen writes an empty cache: "0.00b", then "3.00KB", "1.20MB"... */
    private static String formatSize(long bytes) {
        String[] units = {"b", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until the size is under 1024 or the unit reaches GB. For example,
        // 1258291 bytes gives 1228.8, then 1.20, with unit MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
