package tracking;

import android.os.Looper;

/** The analytics core's lifetime: its worker executor and the check that work runs off the main thread. */
public final class MainLifecycle {
    public final WorkerExecutor executor = new WorkerExecutor();

    /** Fails when called on the main thread; analytics work runs on the worker. */
    public static void checkWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
