package com.bumptech.glide;

import android.util.Log;

/** The camera code's logger: l writes a debug line, D and o an error with its cause. */
public final class f_2 {
    private f_2() {
    }

    public static void l(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void D(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void o(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
