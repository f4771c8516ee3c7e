package app.action;

import java.util.function.Consumer;

/**
 * Takes the result of the screen that the app's init step showed for a session state (kind 0);
 * the last result is kept for the step.
 */
public final class StateCallback implements Consumer<Object> {
    public final InitializeAppStep step;
    public final int kind;
    /** The last result received, or null. */
    public Object result;

    public StateCallback(InitializeAppStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        this.result = result;
    }
}
