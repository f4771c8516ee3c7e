package app.backoff;

import java.util.concurrent.ThreadLocalRandom;

/**
 * The random shift added to the keep-alive ping time, so that clients do not ping together: jitter lies in
 * [-maxJitter, maxJitter] milliseconds, and the connection picks a new one after each ping.
 */
public final class BackoffPolicy {

    public final int maxJitter;
    public final Object random = ThreadLocalRandom.current();
    public int jitter;

    public BackoffPolicy(long maxJitterMillis) {
        this.maxJitter = (int) Math.min(Integer.MAX_VALUE / 2, Math.max(0L, maxJitterMillis));
        this.jitter = maxJitter == 0 ? 0 : ThreadLocalRandom.current().nextInt(maxJitter * 2 + 1) - maxJitter;
    }
}
