package app.functional;

/**
 * A piece of work a stream runs (for example when it completes).
 */
public interface StreamAction extends Runnable, functions.Action {
    @Override
    void run();
}
