package vh;

/**
 * Type of the state a screen's presenter hands to its MVP activity (the first type argument of
 * the screen activity base classes).
 */
public interface ScreenState {
}
