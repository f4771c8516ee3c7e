package functions;

/**
 * A piece of work with no input and no result, such as a stream's completion handler.
 */
public interface Action extends Runnable {
    void run();
}
