package backoff;

/**
 * A retry backoff: the delays to wait, in order, the index of the next one (attempt) and the last
 * index it may reach (maxAttempt).
 */
public final class BackoffSchedule {
    public final Object delays;
    public int attempt;
    public final int maxAttempt;

    public BackoffSchedule(long[] delays) {
        this.delays = delays;
        this.maxAttempt = delays.length - 1;
    }
}
