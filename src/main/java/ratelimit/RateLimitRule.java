package ratelimit;

/**
 * One limit of a rate-limit policy: at most maxCount events within windowMillis. type 2 counts
 * over a sliding window; other types count per fixed interval.
 */
public final class RateLimitRule {
    public final int type;
    public final long windowMillis;
    public final long maxCount;

    public RateLimitRule(int type, long windowMillis, long maxCount) {
        this.type = type;
        this.windowMillis = windowMillis;
        this.maxCount = maxCount;
    }
}
