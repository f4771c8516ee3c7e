package session;

import app.action.ActionEvent;
import app.context.OrderContext;
import app.controller.ViewSlot;
import app.logging.MessageSupplier;
import app.ui6.BaseBindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.ViewLifecycle;
import logging.Logger2;
import reactive.ActivityObservable;

import java.util.function.Supplier;

/**
 * The model side of a screen: it owns the presenter that views attach to (through its ViewSlot),
 * the presenters built by createBase, and the stream of view actions built by createSource.
 */
public abstract class MeasurementSession implements ListenerRegistry {
    public final OrderContext context;
    public final OrderContext strings;
    public final Object scheduler;
    public final SessionPresenter presenter;
    public final ViewSlot state;
    public final SessionGate gate = new SessionGate();
    public final EventLog log = new EventLog(getClass());
    public final BaseBindablePresenter sessionBase;
    public final ActivityObservable observable;
    /** The view attached now (kept in step with the slot by the presenter), or null. */
    public Object view;
    public Object viewModel;
    public Object store;
    public Supplier config;

    public MeasurementSession(OrderContext context, Object scheduler) {
        this.context = context;
        this.strings = context;
        this.scheduler = scheduler;
        this.presenter = new SessionPresenter(context);
        this.state = new ViewSlot(presenter, Logger2.forClass(getClass()));
        presenter.addListener(new ViewLifecycle() {
            @Override
            public void onBind(Object bound) {
                view = bound;
            }

            @Override
            public void onUnbind(Object unbound) {
                view = null;
            }
        });
        this.sessionBase = createBase();
        this.viewModel = sessionBase;
        this.observable = createSource();
    }

    /** The presenters of this screen; null when it has none. */
    public BaseBindablePresenter createBase() {
        return null;
    }

    /** The stream of actions the view sends; null when the view sends none. */
    public ActivityObservable createSource() {
        return null;
    }

    public void onEvent(ActionEvent event) {
    }

    @Override
    public void addListener(ViewLifecycle listener) {
        presenter.addListener(listener);
    }

    /** The view attached now, or null. */
    public final Object getView() {
        return state.view;
    }

    /** Writes trace messages of the actions a session emits. */
    public static final class EventLog {
        private final Logger2 logger;

        EventLog(Class<?> owner) {
            this.logger = Logger2.forClass(owner);
        }

        public void post(MessageSupplier supplier) {
            logger.debug("{}", supplier.message());
        }
    }
}
