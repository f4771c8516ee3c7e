package app.message;

/** How a trip status is shown: the current one, a special one, or a usual one. */
public enum StatusType {
    CURRENT,
    SPECIAL,
    USUAL
}
