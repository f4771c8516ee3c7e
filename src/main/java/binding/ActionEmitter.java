package binding;

import app.callbacks.Binder;
import java.util.function.Function;

/** Kind 19: turns each value of a stream into the binder's event for action (with no payload). */
public final class ActionEmitter implements Function<Object, Object> {
    public final int kind;
    public final Binder binder;
    public final Object action;

    public ActionEmitter(int kind, Binder binder, Object action) {
        this.kind = kind;
        this.binder = binder;
        this.action = action;
    }

    @Override
    public Object apply(Object value) {
        return binder.dispatch(action, null);
    }
}
