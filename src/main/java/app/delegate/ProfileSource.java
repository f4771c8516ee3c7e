package app.delegate;

import app.data2.PerformanceTracer;
import logging.Logger2;

/**
 * The app's performance traces. Collection can be switched off (enabled); a committed trace is
 * written to the log while collection is on.
 */
public final class ProfileSource {
    public final PerformanceTracer tracer;
    public final Logger2 logger = Logger2.forClass(ProfileSource.class);
    public boolean enabled;

    /** tracer may be null when performance monitoring is not available. */
    public ProfileSource(PerformanceTracer tracer, boolean enabled) {
        this.tracer = tracer;
        this.enabled = enabled;
    }

    public TraceEventLog startTrace(String name) {
        return new TraceEventLog(name, trace -> {
            if (enabled) {
                logger.info("Trace {}", trace);
            }
        });
    }
}
