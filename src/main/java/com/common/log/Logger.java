/*
 * Wraps android.util.Log debug and warning output under one fixed tag, behind a process-wide
 * switch that starts on.
 */
package com.common.log;

import android.util.Log;

/**
 * The app's switchable log; while disabled it writes nothing.
 */
public final class Logger {
    private static final String TAG = "Logger";
    /**
     * volatile, so a setEnabled call on one thread is seen by logging calls on any other thread
     * without locking.
     */
    private static volatile boolean enabled = true;

    private Logger() {
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }
}
