package app.style;

/**
 * The visual priority of a button.
 */
public enum Priority {
    PRIMARY
}
