package app.codeentry;

import app.context.OrderContext;
import session.MeasurementSession;

/**
 * The view session of a verification-code screen: the controller that drives the screen attaches
 * itself before the session is handed out, and is kept as the session's controller. The
 * controller's commands go to the screen's view while one is set.
 */
public class CodeEntryPresenter extends MeasurementSession {
    public Object controller;
    /** The view shown now, if any (none is kept while no view is set). */
    public app.transition.ScreenView screenView;

    public CodeEntryPresenter(OrderContext context, Object scheduler) {
        super(context, scheduler);
    }

    public void attach(Object controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(action.ActionPayload event) {
        if (screenView != null) {
            screenView.onScreenEvent(event);
        }
    }
}
