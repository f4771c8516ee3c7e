package capture;

/** Whether a semantics node appeared on or disappeared from the screen, for content capture. */
public enum ViewEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
