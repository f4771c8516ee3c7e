package events;

/**
 * Main screen command: show or hide the "book now" button.
 */
public enum BookNowAction {
    SHOW_BOOK_NOW
}
