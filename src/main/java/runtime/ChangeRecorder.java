package runtime;

/** Records the values a pass touched (for example the states read), one call per value. */
public interface ChangeRecorder {
    void record(Object value);
}
