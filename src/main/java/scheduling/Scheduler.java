package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import reactive.Clock;
import x50.Disposable;

/**
 * Scheduler of the app, with a role picked by kind: as a Clock it runs tasks on the main thread; as a
 * Function (kind 24) it passes each value on unchanged; kind 20 only holds its target. INSTANCE's
 * queue runs startup tasks once on a background thread.
 */
public final class Scheduler extends Clock implements Function {
    public static final Scheduler INSTANCE = new Scheduler(0);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Object target;
    public final int kind;
    public final Queue queue = new Queue();

    public Scheduler(int kind) {
        this(null, kind);
    }

    public Scheduler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        MainTask handle = new MainTask(task);
        MAIN.postDelayed(handle, Math.max(0, unit.toMillis(delay)));
        return handle;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    /** Runs scheduled tasks, one after another, on one background thread. */
    public static final class Queue {
        private ExecutorService executor;

        public synchronized void schedule(Object trigger, Runnable task) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(task);
        }
    }

    private static final class MainTask implements Runnable, Disposable {
        private final Runnable task;
        private volatile boolean disposed;

        MainTask(Runnable task) {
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
            MAIN.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
