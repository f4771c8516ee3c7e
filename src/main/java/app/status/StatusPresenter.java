package app.status;

import app.session2.SessionState;
import app.streams.Stream2;
import app.tasks.ComponentHolder;
import session.MeasurementSession;
import view.ScreenController;

/**
 * The sign-in status screen: shows the session's state (connecting, no connection, outdated app
 * and so on) with the session's error message. listener is told of what the user chooses on it
 * (a Scheduler while the app initializes, the sign-in step's ProxyHolder while signing in).
 */
public final class StatusPresenter extends ScreenController {
    public final Object listener;
    /** The text shown with the state; the session's error message when there is one. */
    public String message;
    public SessionState sessionState;
    /** Gets this presenter each time the shown state changes. */
    public final Stream2<Object> changes = new Stream2<>();

    public StatusPresenter(ComponentHolder context, Object listener) {
        super(context);
        this.listener = listener;
    }

    /** Told that its step is over (the chain went past it): the screen closes. */
    @Override
    public void update() {
        finish2();
    }

    public void update(SessionState state) {
        setState(state);
    }

    @Override
    public void setState(Object state) {
        sessionState = (SessionState) state;
        if (message == null) {
            message = errorMessage;
        }
        changes.onNext(this);
    }

    @Override
    public MeasurementSession createController() {
        // The status view only reads this presenter's state and message.
        return new MeasurementSession(orderContext, viewContainer) {
        };
    }

    @Override
    public void setupViews() {
    }
}
