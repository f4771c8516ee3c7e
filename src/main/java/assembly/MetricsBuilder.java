package assembly;

import java.util.ArrayList;

import metrics.StorageMetrics;
import metrics.TimeWindow;

/** Collects the parts of a client metrics report: per-source drops, the time window, storage use and the package. */
public final class MetricsBuilder {
    public final ArrayList<Object> sourceDrops = new ArrayList<>();
    public TimeWindow window;
    public StorageMetrics storage;
    public String packageName;
}
