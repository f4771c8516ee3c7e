package session;

import app.ui6.BaseBindablePresenter;
import app.ui6.ListenerRegistry;
import widgets.OverlayPresenter;

/**
 * Holds a screen's presenters: a BaseBindablePresenter (it registers with the given registry, and passes the
 * view it is bound to on to every presenter that registered with it, in order; unbinding goes in reverse),
 * with the screen's navigation and overlay presenters.
 */
public abstract class BaseSessionHost extends BaseBindablePresenter {
    public final NavigationPresenter navigator = new NavigationPresenter();
    /** The screen's overlay: dialogs are shown on it, and the user's answers come back on its results. */
    public final OverlayPresenter host = new OverlayPresenter();

    public BaseSessionHost(ListenerRegistry registry) {
        super(registry);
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
