package timeouts;

/**
 * Timeouts the remote config sets for the HTTP client, in milliseconds; a null one keeps the
 * client's default.
 */
public final class TimeoutOverrides {
    public final Long connectTimeout;
    public final Long readTimeout;
    public final Long writeTimeout;

    public TimeoutOverrides(Long connectTimeout, Long readTimeout, Long writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }
}
