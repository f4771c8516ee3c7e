package app.threads;

import android.os.Looper;

/**
 * Guards code that must run on the main thread.
 */
public final class ThreadCheck {
    private ThreadCheck() {
    }

    /** Throws IllegalStateException when called off the main thread. */
    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
