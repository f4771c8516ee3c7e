package app.trip.screen;

import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

/**
 * Screen controller holding one status text presenter; the registry goes unchanged to
 * ExtendedSession.
 */
public final class TripScreenController extends ExtendedSession {

    public SimpleTextPresenter statusText;

    public TripScreenController(ListenerRegistry registry) {
        super(registry);
    }
}
