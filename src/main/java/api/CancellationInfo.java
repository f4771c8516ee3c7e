package api;

import app.api.CancellationStatus;

/**
 * Sent when the passenger cancelled too often: ordering is blocked until timestamp (epoch
 * milliseconds), which the screens show in the cancellation dialog.
 */
public final class CancellationInfo {
    public long timestamp;
    /** Why ordering is blocked. */
    public CancellationStatus status;
}
