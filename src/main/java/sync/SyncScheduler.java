package sync;

/** Schedules the next sync of the tracked data, after a delay in milliseconds (0: at once). */
public interface SyncScheduler {
    void scheduleIn(long delayMillis);
}
