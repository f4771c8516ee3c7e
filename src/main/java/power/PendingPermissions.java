package power;

import checks.CapabilityCheck;

/** The capability check of the permissions the app still has to ask for; asked with REQUEST_CODE. */
public final class PendingPermissions implements CapabilityCheck {
    public static final int REQUEST_CODE = 1001;
}
