/*
 * Hands each task to the executor, either at once or after a wait on a shared timer thread, and
 * returns a Disposable that shares a cancel flag with the task's wrapper. Disposing sets that flag
 * and cancels any pending wait.
 */
package schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import reactive.Clock;
import x50.Disposable;

/**
 * A scheduler that runs tasks on the given executor. Delayed tasks wait on one shared timer
 * thread and are then handed to the executor. The kind is kept as given.
 */
public final class ExecutorClock extends Clock {
    /**
     * One single-thread timer serves every instance; its daemon thread does not keep the JVM
     * alive, and remove-on-cancel drops cancelled waits from its queue at once.
     */
    private static final ScheduledExecutorService TIMER = newTimer();

    public final Executor executor;
    public final int kind;

    public ExecutorClock(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    private static ScheduledExecutorService newTimer() {
        ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = new Thread(runnable, "ExecutorClock-timer");
            thread.setDaemon(true);
            return thread;
        });
        timer.setRemoveOnCancelPolicy(true);
        return timer;
    }

    @Override
    public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        AtomicBoolean cancelled = new AtomicBoolean();
        // The flag is checked when the task runs, so disposing after the hand-off to the executor
        // still skips a task that has not started.
        Runnable guarded = () -> {
            if (!cancelled.get()) {
                task.run();
            }
        };
        Future<?> timer = null;
        // A zero or negative delay skips the timer: delay 0 goes straight to executor.execute, and
        // pending stays null.
        if (delay <= 0) {
            executor.execute(guarded);
        } else {
            timer = TIMER.schedule(() -> executor.execute(guarded), delay, unit);
        }
        Future<?> pending = timer;
        return new Disposable() {
            @Override
            public void dispose() {
                cancelled.set(true);
                if (pending != null) {
                    // cancel(false) does not interrupt a hand-off already under way; the flag then
                    // stops the task.
                    pending.cancel(false);
                }
            }

            @Override
            public boolean isDisposed() {
                return cancelled.get();
            }
        };
    }

    /** Stops the executor when it is an ExecutorService; queued tasks still run. */
    public void shutdown() {
        // Other executors, such as a lambda that posts to a handler, have nothing to shut down.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }
}
