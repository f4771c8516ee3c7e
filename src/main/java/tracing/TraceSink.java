package tracing;

/** A running performance trace: attributes, counters and metrics, then stop. */
public interface TraceSink {

    void setAttribute(String name, String value);

    void incrementCounter(String name);

    void setMetric(String name, long value);

    void removeAttribute(String name);

    void stop();
}
