package session;

import app.dns2.AmountInputPresenter;
import app.dns2.SearchPresenter;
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
    /** The screen's loading overlay: show puts up its message, hide takes it down. */
    public final OverlayPresenter loading = new OverlayPresenter();
    /**
     * The screen's bottom progress bar (search: setQuery shows a text, clearQuery dismisses it) and its toasts
     * (submitValue: text, flag, duration in ms). Each binds to a bar of the screen (app.widgets.MessageBar: the
     * progress bar's app.callbacks2.SearchRequest, the toasts' app.callbacks2.MessageBarPresenter), whose shown and
     * hidden reports it listens to, and runs its work one at a time.
     */
    public final SearchPresenter search;
    public final AmountInputPresenter toasts;

    public BaseSessionHost(ListenerRegistry registry) {
        super(registry);
        search = new SearchPresenter(this, app.callbacks2.SearchRequest::of, new app.network3.DelegateAdapter(0));
        toasts = new AmountInputPresenter(this, app.callbacks2.MessageBarPresenter::of, new app.network3.DelegateAdapter(0));
    }

    @Override
    public void attachView(Object view) {
        this.view = view;
        super.attachView(view);
    }

    @Override
    public void detachView(Object view) {
        super.detachView(view);
        this.view = null;
    }
}
