package tracking;

import app.transport.LocationPermissionHelper;
import timing.TimeSource;

/** The location permission helper and the time source that location acks are checked against. */
public final class ChangeInfo {
    public final Object permissionHelper;
    public final Object timeSource;

    public ChangeInfo(Object permissionHelper, Object timeSource) {
        this.permissionHelper = permissionHelper;
        this.timeSource = timeSource;
    }

    /** A new sequence number stamped now, acked later through notifyRange; 0 without a helper. */
    public long nextId() {
        LocationPermissionHelper helper = (LocationPermissionHelper) permissionHelper;
        if (helper == null) {
            return 0L;
        }
        return helper.nextSequenceNumber(((TimeSource) timeSource).getTime());
    }
}
