package app.callback;

/**
 * A callback a controller registers for its views, chosen by kind (3: the pickup confirmation's stop
 * callback). It is handed each view as it is bound; the controller's own steps do the work, so it only
 * keeps the last view it was given.
 */
public final class ControllerCallback implements java.util.function.Consumer<Object>,
        io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Object controller;
    public final int kind;
    public Object view;

    public ControllerCallback(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        this.view = view;
    }
}
