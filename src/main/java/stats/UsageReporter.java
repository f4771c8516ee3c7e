package stats;

import usage.UsageStats;

/** Reports the app's usage; holds the usage statistics it reports from. */
public final class UsageReporter {
    public final UsageStats stats;

    public UsageReporter(UsageStats stats) {
        this.stats = stats;
    }
}
