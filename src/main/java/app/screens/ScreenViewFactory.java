package app.screens;

import java.util.function.BiFunction;

import app.event.CancelReasonEvent;
import app.presenters.ConfigTable;

/**
 * A screen's action factory: wraps the view's action type and its data into the event the
 * screen's presenter handles. Kind 27 is the order-cancel screen (its presenter's commands,
 * CancellationCommand, and its view's actions, CancelReasonAction); other kinds are the screens
 * ConfigTable knows.
 */
public final class ScreenViewFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object data) {
        if (kind == 27) {
            return new CancelReasonEvent((Enum) type, data);
        }
        return new ConfigTable(kind).apply(type, data);
    }
}
