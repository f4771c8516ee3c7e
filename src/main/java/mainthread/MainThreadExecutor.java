package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread: at once when already there, else posted to the main looper.
 */
public final class MainThreadExecutor implements Executor {
    public final Object owner;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(Object owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
