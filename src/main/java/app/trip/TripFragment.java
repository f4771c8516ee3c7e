/*
 * A session for the trip screen with four presenter fields, set after construction; the registry
 * is handed to ExtendedSession.
 */
package app.trip;

import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextPresenter;

import session.ExtendedSession;

public final class TripFragment extends ExtendedSession {
    public SimpleTextPresenter tripStatus;

    public SimpleTextPresenter startTime;

    public TextPresenter endTime;

    public ListPresenterWithSource tripDetails;

    public TripFragment(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }

}
