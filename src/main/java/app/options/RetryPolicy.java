package app.options;

/** How often and how long apart a failed payment API request is tried again. */
public final class RetryPolicy {

    /** The shared policy of the payment flow: three more tries, the first after one second. */
    public static final RetryPolicy standard = new RetryPolicy(3, 1000L);

    public final int maxRetries;
    public final long initialDelayMillis;

    public RetryPolicy(int maxRetries, long initialDelayMillis) {
        this.maxRetries = maxRetries;
        this.initialDelayMillis = initialDelayMillis;
    }
}
