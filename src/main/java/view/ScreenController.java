package view;

import app.controller.Controller;
import app.tasks.ComponentHolder;
import app.transition.TransitionType;

/**
 * A screen controller that shows a state (for example the sign-in status) with an error message;
 * transition, when set, is the transition it closes with.
 */
public abstract class ScreenController extends Controller {
    public TransitionType transition;
    public String errorMessage;

    public ScreenController(ComponentHolder context) {
        super(context);
    }

    /** Shows the given state. */
    public abstract void setState(Object state);

    @Override
    public TransitionType getLayoutDirection() {
        return transition != null ? transition : super.getLayoutDirection();
    }
}
