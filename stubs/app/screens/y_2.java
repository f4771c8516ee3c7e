// Stand-in for Firebase Crashlytics' "record a non-fatal exception" task, which is not served here:
// while collection is on, it writes the exception to the log; nothing is ever uploaded.
package app.screens;

import android.util.Log;

import hf.c_2;

/** Records one non-fatal exception on the crash-report worker. */
public final class y_2 implements Runnable {
    public final c_2.Core core;
    public final Throwable exception;

    public y_2(c_2.Core core, Throwable exception) {
        this.core = core;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (core.g) {
            Log.w("Crashlytics", "Non-fatal exception", exception);
        }
    }
}
