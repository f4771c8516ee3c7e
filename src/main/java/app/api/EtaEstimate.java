package app.api;

/**
 * Estimated time until a driver arrives, in milliseconds; null when unknown.
 */
public final class EtaEstimate {
    public Long eta;
}
