package app.navigation;

/**
 * Startup flow event: explain a permission before the system asks for it.
 */
public enum FlowEvent {
    SHOW_PRE_PERMISSION_DIALOG
}
