package control;

import app.controller.ViewController;
import app.tasks.ComponentHolder;
import app.transition.ControllerView;

/** A screen controller that a presenter can be bound to from outside (activate). */
public abstract class BaseController extends ViewController {
    public BaseController(ComponentHolder holder) {
        super(holder);
    }

    /** formatCall("P", "m", "a", 1) gives P call: P.m("a", 1). */
    public static String formatCall(String prefix, String method, Object... args) {
        return app.controller.Controller.formatCall(prefix, method, args);
    }

    /** Binds the presenter as this controller's view. */
    public final void activate(ControllerView presenter) {
        setController(presenter);
    }
}
