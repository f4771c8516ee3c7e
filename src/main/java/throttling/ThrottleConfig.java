package throttling;

/**
 * How a connection policy is throttled after it is disabled: it is enabled again after a delay
 * picked between enableAfterMillsFrom and enableAfterMillsTo.
 */
public final class ThrottleConfig {
    public final long enableAfterMillsFrom;
    public final long enableAfterMillsTo;

    public ThrottleConfig(long enableAfterMillsFrom, long enableAfterMillsTo) {
        this.enableAfterMillsFrom = enableAfterMillsFrom;
        this.enableAfterMillsTo = enableAfterMillsTo;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ThrottleConfig)) {
            return false;
        }
        ThrottleConfig config = (ThrottleConfig) other;
        return enableAfterMillsFrom == config.enableAfterMillsFrom && enableAfterMillsTo == config.enableAfterMillsTo;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(enableAfterMillsFrom) * 31 + Long.hashCode(enableAfterMillsTo);
    }

    @Override
    public String toString() {
        return "ThrottleConfig(enableAfterMillsFrom=" + enableAfterMillsFrom + ", enableAfterMillsTo=" + enableAfterMillsTo + ")";
    }
}
