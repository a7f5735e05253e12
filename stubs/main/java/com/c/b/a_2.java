package com.c.b;

import android.util.Log;

/**
 * Stand-in for the shrunk outside logger the app calls as com.c.b.a_2: each level hands on to
 * android.util.Log.
 */
public final class a_2 {
    private static final String TAG = "app";

    private a_2() {
    }

    /** debug */
    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** error; a Throwable is logged with its stack trace */
    public static void b(Object message) {
        if (message instanceof Throwable) {
            Log.e(TAG, "", (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }

    /** info */
    public static void c(Object message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** warning */
    public static void e(Object message) {
        Log.w(TAG, String.valueOf(message));
    }
}
