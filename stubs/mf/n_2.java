// Stand-in for Firebase Crashlytics' "write a log line" task, which is not served here: while
// collection is on, it writes the line with its time offset to the log; nothing is ever uploaded.
package mf;

import android.util.Log;

import hf.c_2;

/** Records one log line on the crash-report worker (kind 0: a custom log message). */
public final class n_2 implements Runnable {
    public final c_2.Core core;
    public final long timestamp;
    public final String message;
    public final int kind;

    public n_2(c_2.Core core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (core.g) {
            Log.i("Crashlytics", timestamp + " " + message);
        }
    }
}
