/*
 * Schedules tasks on the given executor, and each schedule call returns a Task that is also the
 * handle for disposing it. Immediate tasks go straight to the executor; delayed ones wait on a
 * timer thread shared by all instances, which only hands them to the executor when they are due.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import reactive.Clock;
import x50.Disposable;

/**
 * A scheduler that runs tasks on an executor. Delayed tasks wait on one shared timer thread and
 * are then handed to the executor. The kind is kept as given.
 */
public final class ExecutorScheduler extends Clock {
    /**
     * A daemon thread does not keep the process alive; it only calls execute, so long tasks never
     * hold up other timers.
     */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "ExecutorScheduler-timer");
        thread.setDaemon(true);
        return thread;
    });

    public final Executor executor;
    public final int kind;

    public ExecutorScheduler(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        Task handle = new Task(task);
        // Zero or negative delays skip the timer entirely.
        if (delay <= 0) {
            executor.execute(handle);
        } else {
            // timer is set only after schedule returns, so a dispose in between cannot cancel it;
            // run still checks the flag and skips the task.
            handle.timer = TIMER.schedule(() -> executor.execute(handle), delay, unit);
        }
        return handle;
    }

    private static final class Task implements Runnable, Disposable {
        private final Runnable task;
        private final AtomicBoolean disposed = new AtomicBoolean();
        volatile ScheduledFuture<?> timer;

        Task(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (!disposed.get()) {
                task.run();
            }
        }

        @Override
        public void dispose() {
            // compareAndSet makes only the first dispose cancel the timer.
            if (disposed.compareAndSet(false, true)) {
                ScheduledFuture<?> pending = timer;
                if (pending != null) {
                    // false means a task already running is not interrupted; one already queued on
                    // the executor is stopped by the flag in run.
                    pending.cancel(false);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
