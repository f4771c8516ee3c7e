package app.gesture;

/**
 * Which way a list row was swiped.
 */
public enum SwipeDirection {
    LEFT,
    RIGHT
}
