/*
 * A session that holds the screen's empty-state presenter, two text-list presenters and a header
 * field; the constructor only passes the listener registry on to ExtendedSession.
 */
package app.messaging;

import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;
import app.presenter.StatePresenter;
import session.ExtendedSession;

public final class MessageListFragment extends ExtendedSession {

    public StatePresenter emptyState;

    public SimpleTextPresenter primaryList;

    public SimpleTextPresenter secondaryList;

    public HeaderField listSource;

    public MessageListFragment(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
