package app.layout;

/**
 * The direction items run in.
 */
public enum Direction {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
