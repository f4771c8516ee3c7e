package app.elvozo;

import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;
import session.NavigationPresenter;

/**
 * Session scope for the ride flow. Both presenters stay null until ElvoZoController.createBase
 * sets them.
 */
public final class ElvoZoScope extends ExtendedSession {
    public SimpleTextPresenter textPresenter;
    public ListPresenterWithSource listPresenter;
    /** The toolbar's logout button; its presses log the account out. */
    public final NavigationPresenter logoutSource = new NavigationPresenter();
    /** The options menu (discount and loyalty entries, as the features allow). */
    public final ActionsMenu actions = new ActionsMenu();

    public ElvoZoScope(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
