package m60;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import reactive.Clock;
import x50.Disposable;

/**
 * A scheduler chosen by kind: 0 runs tasks on the given Executor (a delay is waited out on a
 * shared timer thread first); 1 runs them on the main thread, the source being the main-thread
 * adapter that the app's scheduler constants are built from.
 */
public final class k extends Clock {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "scheduler-timer");
        thread.setDaemon(true);
        return thread;
    });

    public final Object source;
    public final int kind;
    private final Handler mainHandler;

    public k(Object source, int kind) {
        this.source = source;
        this.kind = kind;
        this.mainHandler = kind == 1 ? new Handler(Looper.getMainLooper()) : null;
    }

    @Override
    public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        Task scheduled = new Task(task);
        if (kind == 1) {
            mainHandler.postDelayed(scheduled, Math.max(0L, unit.toMillis(delay)));
            scheduled.cancel = () -> mainHandler.removeCallbacks(scheduled);
        } else if (delay <= 0) {
            ((Executor) source).execute(scheduled);
        } else {
            Future<?> timer = TIMER.schedule(() -> ((Executor) source).execute(scheduled), delay, unit);
            scheduled.cancel = () -> timer.cancel(false);
        }
        return scheduled;
    }

    /** Runs the task at once (or as soon as the executor or main thread gets to it). */
    public Disposable c(Runnable task) {
        return schedule(task);
    }

    private static final class Task implements Runnable, Disposable {
        private final Runnable task;
        private volatile boolean disposed;
        volatile Runnable cancel;

        Task(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (!disposed) {
                task.run();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            Runnable action = cancel;
            if (action != null) {
                action.run();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
