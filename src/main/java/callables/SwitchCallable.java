package callables;

import java.util.concurrent.Callable;

/**
 * A callable run after a stream's own values, chosen by kind. Kind 3 (after the configured fetch):
 * gives nothing, so the stream simply ends there.
 */
public final class SwitchCallable implements Callable<Object> {
    public final int kind;

    public SwitchCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
