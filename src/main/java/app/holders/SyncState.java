package app.holders;

/** Whether a sync is running now. */
public final class SyncState {
    public volatile boolean running;
}
