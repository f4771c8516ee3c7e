package access;

import tracking.AnalyticsState;

/**
 * Names the permissions the app asks for, with the helper that reaches the application and the
 * analytics state the answers are reported to.
 */
public final class PermissionNameHelper {
    public final Object helper;
    public final AnalyticsState analytics;

    public PermissionNameHelper(Object helper, AnalyticsState analytics) {
        this.helper = helper;
        this.analytics = analytics;
    }
}
