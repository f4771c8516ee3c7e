package app.dispatch5;

import app.data2.PerformanceTracer;
import app.perf.TraceAdapter;

// Starts the app's performance traces (such as "remote_config_fetching") on the performance
// tracer.
public final class TracingService {
    public final PerformanceTracer tracer;

    public TracingService(PerformanceTracer tracer) {
        this.tracer = tracer;
    }

    // Starts a trace with this name; the handle stops it.
    public TraceAdapter startTrace(String name) {
        return tracer.startTrace(name);
    }
}
