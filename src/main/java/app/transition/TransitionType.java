package app.transition;

/**
 * The animation used when a screen opens or closes. DEFAULT_SYSTEM keeps the platform's own
 * animation and NONE shows none.
 */
public enum TransitionType {
    DEFAULT_SYSTEM,
    NONE,
    PRIMARY,
    FADE,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    FROM_BOTTOM,
    TO_BOTTOM
}
