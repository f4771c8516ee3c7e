package app.delegate;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import logging.Logger2;

/**
 * One named trace event being filled with values; commit hands it to its sink once.
 */
public final class TraceEventLog {
    public final String name;
    public final Map<String, Object> values = new LinkedHashMap<>();
    private final Consumer<TraceEventLog> sink;
    private boolean committed;
    /** Counts under a key of values: increment adds one to the number held there (0 if none). */
    public final Counters counters = new Counters();
    public final Logger2 logger = Logger2.forClass(TraceEventLog.class);

    public final class Counters {
        public void increment(String key) {
            synchronized (TraceEventLog.this) {
                Object held = values.get(key);
                values.put(key, (held instanceof Number ? ((Number) held).longValue() : 0L) + 1L);
            }
        }
    }

    public TraceEventLog(String name, Consumer<TraceEventLog> sink) {
        this.name = name;
        this.sink = sink;
    }

    public synchronized void putLong(String key, long value) {
        values.put(key, value);
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }

    public void record(String key, String value) {
        putString(key, value);
    }

    /** Sends the event; later calls do nothing. */
    public void commit() {
        synchronized (this) {
            if (committed) {
                return;
            }
            committed = true;
        }
        sink.accept(this);
    }

    @Override
    public synchronized String toString() {
        return name + values;
    }
}
