package app.scheduling;

import java.util.Map;

/**
 * How uploads are scheduled per priority: each priority has a base delay, a longest delay and
 * the conditions to wait for. A failed attempt backs off exponentially from the base delay.
 */
public final class SchedulerConfig {
    public final Map<Object, SchedulerConfigItem> configs;

    public SchedulerConfig(Map<Object, SchedulerConfigItem> configs) {
        this.configs = configs;
    }

    /**
     * The delay before the next attempt: the exponential backoff for the attempt number, or the
     * time left until minTimestamp if that is longer, but never more than the longest delay.
     */
    public long getScheduleDelay(Object priority, long minTimestamp, int attemptNumber) {
        SchedulerConfigItem config = configs.get(priority);
        long timeDiff = minTimestamp - System.currentTimeMillis();
        long delay = Math.max(backoff(attemptNumber, config.delta), timeDiff);
        return Math.min(delay, config.maxAllowedDelay);
    }

    private static long backoff(int attemptNumber, long delta) {
        int coefficient = attemptNumber - 1;
        long base = delta > 1 ? delta : 2;
        double factor = coefficient <= 0 ? 1.0 : Math.max(1.0, Math.log(10000) / Math.log((double) base * coefficient));
        return (long) (Math.pow(3, coefficient) * base * factor);
    }
}
