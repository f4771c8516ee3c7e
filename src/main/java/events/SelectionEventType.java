package events;

/**
 * Checkout selection event: show the options.
 */
public enum SelectionEventType {
    SHOW_OPTIONS
}
