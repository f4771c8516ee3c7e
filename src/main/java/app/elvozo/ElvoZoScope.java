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
    /** The logout button (its presses, and whether it may be pressed) and the screen's menu of actions. */
    public final NavigationPresenter logoutSource = new NavigationPresenter();
    public final ActionsMenu actions = new ActionsMenu();

    public ElvoZoScope(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
