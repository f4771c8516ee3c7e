package app.functional;

/**
 * A piece of work with no input and no result, run as a stream step's action.
 */
public interface ActionCallback extends Runnable, functions.Action {
    @Override
    void run();
}
