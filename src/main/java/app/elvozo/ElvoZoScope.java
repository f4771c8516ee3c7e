package app.elvozo;

import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

/**
 * Session scope for the ride flow. Both presenters stay null until ElvoZoController.createBase
 * sets them.
 */
public final class ElvoZoScope extends ExtendedSession {
    public SimpleTextPresenter textPresenter;
    public ListPresenterWithSource listPresenter;

    public ElvoZoScope(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
