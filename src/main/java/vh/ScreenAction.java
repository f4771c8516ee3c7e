package vh;

/**
 * Type of the actions an MVP screen activity sends to its presenter (the second type argument of
 * the screen activity base classes).
 */
public interface ScreenAction {
}
