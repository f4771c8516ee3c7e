package app.stream;

/** Told when a stream of work has completed. */
public interface CompletionSink {
    void onComplete();
}
