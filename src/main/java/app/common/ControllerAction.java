package app.common;

import java.util.function.Consumer;

/**
 * A callback bound to a map controller; kind 23 is the order route controller's marker-refresh
 * callback. The callers show no further step, so it keeps the last value it was handed.
 */
public final class ControllerAction implements Consumer<Object>, Runnable {
    public final Object controller;
    public final int kind;
    public Object last;

    public ControllerAction(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        last = value;
    }

    @Override
    public void run() {
        accept(null);
    }
}
