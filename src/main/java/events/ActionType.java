package events;

/**
 * Screen actions: open a link.
 */
public enum ActionType {
    OPEN_LINK
}
