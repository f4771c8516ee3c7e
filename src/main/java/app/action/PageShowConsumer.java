package app.action;

import java.util.function.Consumer;

/**
 * Takes the result of the page that the app's init step showed after a sign-in event (kind 1);
 * the last result is kept for the step.
 */
public final class PageShowConsumer implements Consumer<Object> {
    public final InitializeAppStep step;
    public final int kind;
    /** The last result received, or null. */
    public Object result;

    public PageShowConsumer(InitializeAppStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        this.result = result;
    }
}
