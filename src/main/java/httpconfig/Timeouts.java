package httpconfig;

/**
 * Connect, read and write timeouts of HTTP calls, in milliseconds. The builder starts from the
 * defaults (10 seconds each).
 */
public final class Timeouts {
    public static final long DEFAULT_TIMEOUT = 10_000L;

    public final long connectTimeout;
    public final long readTimeout;
    public final long writeTimeout;

    public Timeouts(long connectTimeout, long readTimeout, long writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    /** A builder starting from base's values, or from the defaults when base is null. */
    public static Builder builder(Timeouts base) {
        Builder builder = new Builder();
        if (base != null) {
            builder.connectTimeout = base.connectTimeout;
            builder.readTimeout = base.readTimeout;
            builder.writeTimeout = base.writeTimeout;
        }
        return builder;
    }

    public static final class Builder {
        public long connectTimeout = DEFAULT_TIMEOUT;
        public long readTimeout = DEFAULT_TIMEOUT;
        public long writeTimeout = DEFAULT_TIMEOUT;
    }
}
