package session;

import app.context.OrderContext;
import app.ui6.ViewLifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter of a session: attaching a view binds every registered listener to it, detaching
 * unbinds them in reverse order.
 */
public class SessionPresenter implements app.presenter.PresenterHost {
    public final OrderContext context;
    public final List<ViewLifecycle> listeners = new ArrayList<>();
    public Object view;

    public SessionPresenter(OrderContext context) {
        this.context = context;
    }

    public void addListener(ViewLifecycle listener) {
        listeners.add(listener);
        if (view != null) {
            listener.onBind(view);
        }
    }

    /**
     * A listener that a bind adds (the screen's model, which its first bind builds) is bound in its
     * turn, once it and its presenters are built.
     */
    public void attachView(Object view) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onBind(view);
        }
        this.view = view;
    }

    public void detachView(Object view) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onUnbind(view);
        }
        this.view = null;
    }
}
