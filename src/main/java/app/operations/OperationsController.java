package app.operations;

import app.controller.Controller;
import app.tasks.ComponentHolder;

/**
 * The base of the operations screens: controllers that show a running operation and its timer
 * (OperationsCommand.UPDATE_TIME gets the seconds left).
 */
public abstract class OperationsController extends Controller {

    public OperationsController(ComponentHolder context) {
        super(context);
    }
}
