package app.binders;

import app.fetch.FetchSource;
import app.sync.SyncManager;

/** Binds the fetch tasks to their source and to the sync manager that runs them, with a helper between. */
public final class TaskBinder {
    public final FetchSource source;
    public final Object helper;
    public final SyncManager syncManager;

    public TaskBinder(FetchSource source, Object helper, SyncManager syncManager) {
        this.source = source;
        this.helper = helper;
        this.syncManager = syncManager;
    }
}
