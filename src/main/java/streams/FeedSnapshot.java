package streams;

/** One state of a live feed, as read at a moment: its payload. */
public final class FeedSnapshot {
    public final Object payload;

    public FeedSnapshot(Object payload) {
        this.payload = payload;
    }
}
