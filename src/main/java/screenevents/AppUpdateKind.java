package screenevents;

/**
 * What the user did on the app-update screen. The presenter switches on the ordinal; keep the
 * order.
 */
public enum AppUpdateKind {
    BACK_CLICKED,
    BUTTON_CLICKED,
    UPDATE_AVAILABLE
}
