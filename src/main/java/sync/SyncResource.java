package sync;

/** A resource held open while syncing; close releases it. */
public interface SyncResource {
    void close();
}
