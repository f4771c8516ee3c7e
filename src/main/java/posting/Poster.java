package posting;

/**
 * Runs work on the thread it belongs to.
 */
public interface Poster {
    boolean post(Runnable task);
}
