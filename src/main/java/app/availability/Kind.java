package app.availability;

/**
 * Whether rides are available at a point. The order matters: screens switch on the ordinal
 * (1 shows the normal pickup hint, 3 the fallback hint).
 */
public enum Kind {
    UNKNOWN,
    AVAILABLE,
    NOT_AVAILABLE,
    AVAILABLE_ONLY_THIRD_PARTY
}
