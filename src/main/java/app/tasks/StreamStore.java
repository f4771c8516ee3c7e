package app.tasks;

/** The store of the about screen's streams: combiner joins the stored values it watches. */
public final class StreamStore {
    public final StreamCombiner combiner;

    public StreamStore(StreamCombiner combiner) {
        this.combiner = combiner;
    }
}
