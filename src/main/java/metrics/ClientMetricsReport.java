package metrics;

import java.util.List;

/**
 * The client metrics report of the event store: the time window it covers, the dropped events per log
 * source, the storage usage and the app's namespace.
 */
public final class ClientMetricsReport {
    public final TimeWindow window;
    public final List<SourceDrops> logSourceMetrics;
    public final StorageMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetricsReport(TimeWindow window, List<SourceDrops> logSourceMetrics,
                               StorageMetrics globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
