package tracking;

/** The location permission helper and the time source that location acks are checked against. */
public final class ChangeInfo {
    public final Object permissionHelper;
    public final Object timeSource;

    public ChangeInfo(Object permissionHelper, Object timeSource) {
        this.permissionHelper = permissionHelper;
        this.timeSource = timeSource;
    }
}
