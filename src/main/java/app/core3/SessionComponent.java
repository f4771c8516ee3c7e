/*
 * A session subclass that exposes three text presenters and one list presenter as public mutable
 * fields. The constructor only forwards the registry and does not set these fields.
 */
package app.core3;

import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class SessionComponent extends ExtendedSession {

    public SimpleTextPresenter primaryStore;
    public SimpleTextPresenter fallbackStore;
    public ListPresenterWithSource tracker;
    public SimpleTextPresenter secondaryStore;

    public SessionComponent( ListenerRegistry parent )
    {
        super(parent);
    }

}
