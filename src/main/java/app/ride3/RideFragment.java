/*
 * A session for the ride screen holding four presenters, assigned after construction; the listener
 * registry goes straight to ExtendedSession.
 */
package app.ride3;

import app.ui6.CodePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class RideFragment extends ExtendedSession {
    public SimpleTextPresenter driverRating;

    public CodePresenter fareEstimate;

    public SimpleTextPresenter routeSummary;

    public SimplePresenter pickupTime;

    public RideFragment(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }

}
