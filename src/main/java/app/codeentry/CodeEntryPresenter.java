package app.codeentry;

import app.context.OrderContext;
import session.MeasurementSession;

/**
 * The view session of a verification-code screen: the controller that drives the screen attaches
 * itself before the session is handed out, and is kept as the session's controller.
 */
public class CodeEntryPresenter extends MeasurementSession {
    public Object controller;

    public CodeEntryPresenter(OrderContext context, Object scheduler) {
        super(context, scheduler);
    }

    public void attach(Object controller) {
        this.controller = controller;
    }
}
