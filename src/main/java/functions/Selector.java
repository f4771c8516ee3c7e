package functions;

/**
 * Combines three values into one, such as three optional parts of a screen's state.
 */
public interface Selector<T1, T2, T3, R> {
    R combineOptionals(T1 first, T2 second, T3 third);
}
