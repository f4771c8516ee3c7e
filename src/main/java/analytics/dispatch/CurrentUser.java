package analytics.dispatch;

import android.os.Handler;
import android.os.Looper;

/**
 * A delayed job of the analytics tracker, run through PendingTask kind 1. kind 0 refreshes the hit
 * settings, 1 deletes stale hits, any other kind disconnects an idle ConfigTable (target).
 * scheduledAt is 0 while nothing is scheduled.
 */
public final class CurrentUser {
    private static Handler handler;

    public final AppContext appContext;
    public final Object target;
    public final int kind;
    public volatile long scheduledAt;
    private final Runnable runner;

    public CurrentUser(AppContext appContext, Object target, int kind) {
        this.appContext = appContext;
        this.target = target;
        this.kind = kind;
        this.runner = new PendingTask(this, 1);
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Runs the job after delayMillis, replacing any earlier schedule. */
    public final void schedule(long delayMillis) {
        cancel();
        if (delayMillis < 0) {
            return;
        }
        scheduledAt = System.currentTimeMillis();
        if (!handler().postDelayed(runner, delayMillis)) {
            scheduledAt = 0L;
        }
    }

    public final boolean isScheduled() {
        return scheduledAt != 0L;
    }

    public final void cancel() {
        scheduledAt = 0L;
        handler().removeCallbacks(runner);
    }
}
