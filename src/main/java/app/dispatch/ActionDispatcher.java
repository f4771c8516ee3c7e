package app.dispatch;

import java.util.function.Function;

import app.callbacks.Binder;

/**
 * Turns each value of a stream into the screen event for a fixed action, through the screen's
 * binder (kind 2: the swipe-demo-shown values of the stops and places lists).
 */
public final class ActionDispatcher implements Function<Object, Object> {
    public final Binder binder;
    public final Object action;
    public final int kind;

    public ActionDispatcher(Binder binder, Object action, int kind) {
        this.binder = binder;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return binder.dispatch(action, value);
    }
}
