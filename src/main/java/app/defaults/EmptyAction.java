package app.defaults;

/**
 * The action that does nothing, for completions and callbacks a caller does not care about.
 */
public final class EmptyAction implements functions.Action, io.reactivex.rxjava3.functions.Action, Runnable {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyAction";
    }
}
