package app.status;

/**
 * Whether an item shows normally or in the error style.
 */
public enum StatusLevel {
    NORMAL,
    ERROR
}
