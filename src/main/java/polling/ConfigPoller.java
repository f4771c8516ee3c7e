package polling;

import android.os.Handler;
import android.os.Looper;

import app.pickup2.DeferredActionRunnable;
import backoff.BackoffSchedule;
import config.RealtimeConfig;

/**
 * Polls the remote settings: each poll (DeferredActionRunnable kind 6) refreshes the realtime flag of
 * the config, or, while no poll is due, waits the next delay of the backoff schedule.
 */
public final class ConfigPoller {
    public final BackoffSchedule backoff;
    /** The config being polled; while null, polling stops. */
    public RealtimeConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ConfigPoller(BackoffSchedule backoff, RealtimeConfig config) {
        this.backoff = backoff;
        this.config = config;
    }

    /** Milliseconds until the config's next poll is due; 0 means it is due now (no due time is kept). */
    public static long delayUntilNext(RealtimeConfig config) {
        return 0L;
    }

    /** Runs the next poll after the given delay in milliseconds. */
    public void schedule(long delayMs) {
        handler.postDelayed(new DeferredActionRunnable(this, 6), delayMs);
    }
}
