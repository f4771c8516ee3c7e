package app.action;

import java.util.function.BiFunction;

import app.event.TripAction;
import app.event.TripActionEvent;

/**
 * A screen's action factory: wraps the view's action type and its data into the event the
 * screen handles. Kind 4 is the trip screen (TripAction to TripActionEvent).
 */
public final class ScreenConfig implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object data) {
        return new TripActionEvent((TripAction) type, data);
    }
}
