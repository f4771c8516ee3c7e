/*
 * Tells whether the caller is on the main looper's thread.
 */
package threads;

import android.os.Looper;

/**
 * Thread checks.
 */
public final class Threads {

    private Threads() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
