// Stand-in for the Firebase Performance SDK's Trace, which is not served here: a named trace that
// records its start and stop times, attributes and counters in memory and sends nothing.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Trace {
    /** A point in time, in microseconds. */
    public static final class Timer {
        public final long time;

        Timer(long time) {
            this.time = time;
        }

        /** Microseconds from this point to the other. */
        public long durationUntil(Timer end) {
            return end.time - time;
        }
    }

    /** A named counter of the trace. */
    public static final class Counter {
        public final String name;
        public final AtomicLong count = new AtomicLong();

        Counter(String name) {
            this.name = name;
        }
    }

    /** The trace's name. */
    public final String d;
    /** The counters, by name. */
    public final Map<String, Counter> e = new ConcurrentHashMap<>();
    /** Nested traces. */
    public final List<Trace> v = Collections.synchronizedList(new ArrayList<>());
    /** Sessions the trace ran in (none are recorded here). */
    public final List<Object> i = Collections.synchronizedList(new ArrayList<>());
    /** Start and stop times; null until set. */
    public Timer Y;
    public Timer Z;
    private final Map<String, String> attributes = new HashMap<>();

    /** The other arguments (transport, clock, app state, gauges) are the SDK's and are not used here. */
    public Trace(String name, Object transport, Object clock, Object appState, Object gaugeManager) {
        this.d = name;
    }

    public String getName() {
        return d;
    }

    public synchronized void start() {
        if (Y == null) {
            Y = new Timer(System.nanoTime() / 1000);
        }
    }

    public synchronized void stop() {
        if (Y != null && Z == null) {
            Z = new Timer(System.nanoTime() / 1000);
        }
    }

    public synchronized void putAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public synchronized void removeAttribute(String name) {
        attributes.remove(name);
    }

    public synchronized Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public void incrementMetric(String name, long by) {
        e.computeIfAbsent(name, Counter::new).count.addAndGet(by);
    }

    public void putMetric(String name, long value) {
        e.computeIfAbsent(name, Counter::new).count.set(value);
    }
}
