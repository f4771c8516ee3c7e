package f4;

/**
 * A task that starts callback-style work and completes the given completer when it ends (a
 * "resolver"). It returns a description of the work, used for debugging.
 */
public interface j_2<T> {
    Object i(i_2 completer);
}
