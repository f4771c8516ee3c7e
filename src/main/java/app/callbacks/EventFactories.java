package app.callbacks;

import java.util.function.BiFunction;


/**
 * A screen's event factory: wraps the controller's command for its view and its data into the
 * event the view gets. Kind 24: the verification code screen.
 */
public final class EventFactories implements BiFunction<Object, Object, Object> {
    public final int kind;

    public EventFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object data) {
        return new action.ActionPayload((Enum) type, data);
    }
}
