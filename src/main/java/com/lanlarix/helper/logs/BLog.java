/*
 * Writes an error-level message to Android's log under the given tag.
 */
package com.lanlarix.helper.logs;

import android.util.Log;

/**
 * Debug log.
 */
public class BLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
