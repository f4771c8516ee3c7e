package sync;

/** Runs a sync of its resource; once closed, a sync only winds down what remains. */
public abstract class SyncController {
    public volatile boolean closed;

    public abstract void sync();
}
