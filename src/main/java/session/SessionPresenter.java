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

    public void attachView(Object view) {
        this.view = view;
        for (ViewLifecycle listener : new ArrayList<>(listeners)) {
            listener.onBind(view);
        }
    }

    public void detachView(Object view) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onUnbind(view);
        }
        this.view = null;
    }
}
