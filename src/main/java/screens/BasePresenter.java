package screens;

import app.streams.Stream2;
import core.PresenterContext;
import reporting.ErrorReporter;

/**
 * A presenter made in a screen's component context: the subclass fills its fields in inject,
 * shows its first state in onStart and handles the view's actions in onAction. It talks to the
 * view with emit; its subscriptions go to disposables.
 */
public abstract class BasePresenter {
    public final PresenterContext context;
    public final app.reactive.DisposableBag disposables = new app.reactive.DisposableBag(1);
    // The events emitted to the view, each as an Object[] {event, value}.
    public final Stream2 events = new Stream2();
    // Maps the presenter's state for the view; set by the subclass.
    public Object stateMapper;
    // The view the subclass made in inject.
    public Object view;
    public ErrorReporter errorReporter;
    public boolean closed;

    public BasePresenter(PresenterContext context) {
        this.context = context;
    }

    /** Fills the subclass's fields from its component. */
    public void inject(app.phone.metadata.Component component) {
    }

    /** Shows the first state; subclasses call this first. */
    public void onStart() {
    }

    /** One action of the screen's view. */
    public void onAction(app.session2.Action action) {
    }

    /** Sends the view an event with its value. */
    public final void emit(Enum event, Object value) {
        events.onNext(new Object[] {event, value});
    }

    /** Sends the view an event without a value. */
    public final void emit(Enum event) {
        emit(event, null);
    }

    /** Leaves the screen. */
    public void close() {
        closed = true;
    }
}
