package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import app.dispatch5.AppComponents;
import app.polling.PollingTask;

/**
 * Schedules a screen's poll after a pre-order time was picked: once started, the task runs its
 * trigger on the main thread and counts as running until the trigger has run.
 */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static PollingTask schedule(Object owner, Object screen, Runnable trigger, AppComponents components) {
        return new PollingTask() {
            @Override
            public void start() {
                super.start();
                new Handler(Looper.getMainLooper()).post(() -> {
                    trigger.run();
                    running = false;
                });
            }
        };
    }
}
