package app.callbacks;

import java.util.function.Consumer;

import app.events.TopUpMethodsEvent;
import app.events.TopUpMethodsEventType;
import session.MeasurementSession;

/**
 * Turns a click in a screen's list into the screen's event; kind picks the screen:
 * 6 top-up methods (the clicked method is selected).
 */
public final class SessionCallback implements Consumer {
    public final MeasurementSession session;
    public final int kind;

    public SessionCallback(MeasurementSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        if (kind == 6) {
            // The pick goes to the controller with the screen's other actions (onEvent is the screen's command hook).
            ((app.core3.FlowScreen) session).actions.onNext(new TopUpMethodsEvent(TopUpMethodsEventType.METHOD_SELECTED, item));
        }
    }
}
