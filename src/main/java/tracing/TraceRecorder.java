package tracing;

/** Receives the steps of a traced operation: named events, messages and progress values. */
public interface TraceRecorder {
    void onEvent(String name, String value);

    void onMessage(String name);

    void onProgress(String name, long value);

    /** Drops a named attribute of the trace; recorders that keep none ignore it. */
    default void removeAttribute(String name) {
    }
}
