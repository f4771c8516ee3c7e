/*
 * Returns a shared scheduler by kind. The background scheduler comes from SchedulerPool; the
 * computation and main-thread schedulers are built on first request and then reused. Any other
 * kind throws IllegalArgumentException.
 */
package app.factories;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

import app.inject.ProviderSupplier;
import reactive.Clock;
import schedulers.ExecutorClock;
import schedulers.SchedulerPool;

/**
 * Provides one of the app's shared schedulers, chosen by kind: 22 the I/O (background) scheduler,
 * 23 the computation scheduler (one thread per core), 24 the main-thread scheduler.
 */
public final class IndexedFactory implements ProviderSupplier {
    /**
     * These are static, so every IndexedFactory shares them; the synchronized getters make sure
     * each one is built only once.
     */
    private static Clock computation;
    private static Clock mainThread;

    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 22:
                return SchedulerPool.background;
            case 23:
                return computation();
            case 24:
                return mainThread();
            default:
                throw new IllegalArgumentException("No provider of kind " + kind);
        }
    }

    private static synchronized Clock computation() {
        if (computation == null) {
            // This is one thread per reported processor, with at least one; for example, 8 cores
            // give an 8-thread pool.
            int threads = Math.max(1, Runtime.getRuntime().availableProcessors());
            computation = new ExecutorClock(Executors.newFixedThreadPool(threads, runnable -> {
                Thread thread = new Thread(runnable, "app-computation");
                // Daemon threads do not keep the JVM alive on exit.
                thread.setDaemon(true);
                return thread;
            }), 0);
        }
        return computation;
    }

    private static synchronized Clock mainThread() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Each task is posted to the main looper's queue and runs on the UI thread.
            mainThread = new ExecutorClock(handler::post, 0);
        }
        return mainThread;
    }
}
