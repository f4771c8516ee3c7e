package app.functions;

/**
 * Combines three values into one, such as the latest values of three streams.
 */
public interface TriFunction {
    Object combineThree(Object first, Object second, Object third);
}
