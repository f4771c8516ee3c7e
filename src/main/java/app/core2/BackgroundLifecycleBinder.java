package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

// A lifecycle binder that runs its work on one background thread, made on create and shut down
// after the last submitted task on destroy.
public class BackgroundLifecycleBinder extends LifecycleBinder {
    public ExecutorService executor;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Runs task on the binder's thread; dropped when the thread is gone or not made yet.
    public static void submit(BackgroundLifecycleBinder binder, Runnable task) {
        ExecutorService executor = binder.executor;
        if (executor == null || executor.isShutdown()) return;
        try {
            executor.execute(task);
        } catch (RejectedExecutionException ignored) {
            // shut down between the check and the call
        }
    }
}
