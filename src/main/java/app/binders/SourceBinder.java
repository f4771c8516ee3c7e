package app.binders;

/** Binds the payment sources of the source repository to the sync manager, through its source wrapper. */
public class SourceBinder {
    public final Object repository;
    public final Object wrapper;
    public final Object syncManager;

    public SourceBinder(Object repository, Object wrapper, Object syncManager) {
        this.repository = repository;
        this.wrapper = wrapper;
        this.syncManager = syncManager;
    }
}
