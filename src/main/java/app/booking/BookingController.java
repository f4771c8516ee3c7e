/*
 * Session class for a booking screen that passes its listener registry to ExtendedSession and
 * holds four presenter fields, which stay null until other code assigns them.
 */
package app.booking;

import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class BookingController extends ExtendedSession {
    public SelectPresenter primaryAdapter;
    public SimpleTextPresenter secondaryAdapter;
    public SimpleTextPresenter tertiaryAdapter;
    public SimplePresenter stateListener;

    public BookingController(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
