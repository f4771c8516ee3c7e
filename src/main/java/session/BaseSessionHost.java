package session;

import app.base.LifecycleHost;
import app.ui6.ListenerRegistry;
import app.ui6.ViewLifecycle;

/**
 * Holds a screen's presenters. It registers with the given registry, and passes the view it is
 * bound to on to every presenter that registered with it (in order; unbinding goes in reverse).
 */
public abstract class BaseSessionHost extends LifecycleHost implements ViewLifecycle {
    public final NavigationPresenter navigator = new NavigationPresenter();
    public Object view;

    public BaseSessionHost(ListenerRegistry registry) {
        super(0, false);
        registry.addListener(this);
    }

    @Override
    public void onBind(Object view) {
        this.view = view;
        onBind2(view);
    }

    @Override
    public void onUnbind(Object view) {
        onUnbind2(view);
        this.view = null;
    }

    @Override
    public void attachView(Object view) {
        onBind(view);
    }

    @Override
    public void detachView(Object view) {
        onUnbind(view);
    }
}
