package app.scheduling;

import java.util.Collections;
import java.util.Set;

/**
 * How uploads of one priority are scheduled: the base delay, the longest delay allowed (both in
 * milliseconds) and the conditions to wait for.
 */
public final class SchedulerConfigItem {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<NetworkFlag> flags;

    public SchedulerConfigItem(long delta, long maxAllowedDelay, Set<NetworkFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags == null ? Collections.emptySet() : flags;
    }
}
