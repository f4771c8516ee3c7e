package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors for camera callbacks.
 */
public final class CameraExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_EXECUTOR = task -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    };

    private CameraExecutors() {
    }

    /** Runs tasks on the main thread: at once when already there, else posted to it. */
    public static Executor mainThread() {
        return MAIN_EXECUTOR;
    }
}
