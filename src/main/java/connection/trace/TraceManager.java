/*
 * Holds the state shared by the trace consumers: the current primary and secondary
 * ConnectionTrace, the pending timeout, and the foreground and active flags that gate reporting.
 */
package connection.trace;

import java.util.concurrent.TimeUnit;

import app.delegate.ProfileSource;
import logging.Logger;
import reactive.Clock;
import schedulers.ExecutorClock;
import x50.Disposable;

public final class TraceManager {
    public final long thresholdMillis;
    public final long timeoutMillis;
    public final ProfileSource eventSource;
    public final Clock clock;
    public final Logger logger = Logger.getLogger(TraceManager.class);
    public ConnectionTrace primaryTrace;
    public ConnectionTrace secondaryTrace;
    public boolean awaitingStart = true;
    public long lastTraceTime;
    /**
     * Fixed from the sessionActive constructor argument. It is separate from the mutable
     * sessionActive field, which stream events update.
     */
    public final boolean vpnConnected;
    public final CachedSupplier lazyVpnState;
    public boolean appForeground;
    public boolean sessionActive;
    public Disposable timeout;

    public TraceManager(ProfileSource eventSource, ExecutorClock clock, boolean sessionActive, CachedSupplier lazyVpnState, long thresholdMillis) {
        this.eventSource = eventSource;
        this.clock = clock;
        this.vpnConnected = sessionActive;
        this.lazyVpnState = lazyVpnState;
        this.thresholdMillis = thresholdMillis;
        // The report window is twice the threshold: a threshold of 20000 gives 40000.
        this.timeoutMillis = thresholdMillis * 2L;
    }

    public final void finishTrace(ConnectionTrace trace) {
        // Both flags start false, so nothing is reported until the foreground and active streams
        // have each delivered true. A null trace is skipped, and a failure while reporting is
        // logged, not thrown.
        if (!appForeground || !sessionActive) {
            return;
        }
        TraceEventConsumer reporter = new TraceEventConsumer(this, 6);
        if (trace != null) {
            try {
                reporter.accept(trace);
            } catch (Throwable e) {
                logger.warn(e);
            }
        }
    }

    // Reports the trace only if it ended within twice the threshold since tracking started.
    public final void maybeFinishTrace(ConnectionTrace trace) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long nowMillis = Clock.now(timeUnit);
        long lastTime = this.lastTraceTime;
        long idleTime = nowMillis - lastTime;
        long threshold = this.timeoutMillis;
        // Example: if tracking started at 1000 and now is 30000, the idle time of 29000 is under
        // 40000, so the trace is reported. At 41000, or with an idle time of 0, it is not.
        if ((idleTime < threshold) && (idleTime > 0L)) {
            finishTrace(trace);
        }
    }
}
