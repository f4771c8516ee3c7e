package reactive;

import java.util.concurrent.TimeUnit;

import x50.Disposable;

/**
 * Runs tasks now or after a delay, on whatever thread a subclass uses; streams use it to move
 * work between threads (observeOn, subscribeOn) and to run timers.
 */
public abstract class Clock {

    /** Runs the task after the delay; disposing the result cancels it if it has not run yet. */
    public abstract Disposable schedule(Runnable task, long delay, TimeUnit unit);

    public Disposable schedule(Runnable task) {
        return schedule(task, 0, TimeUnit.MILLISECONDS);
    }

    /** The current time in milliseconds, as this scheduler sees it. */
    public long now() {
        return System.currentTimeMillis();
    }

    /** The wall-clock time in the given unit. */
    public static long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
}
