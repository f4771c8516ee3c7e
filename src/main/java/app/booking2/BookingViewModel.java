/*
 * Session object for the booking screen that exposes public presenter fields for options, pricing,
 * payment methods, trip details and passenger info. The constructor only passes the listener
 * registry to ExtendedSession, so every field starts null.
 */
package app.booking2;

import app.ui6.EditablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class BookingViewModel extends ExtendedSession {
    public EditablePresenter bookingOptions;
    public SimpleTextPresenter pricing;
    public SelectPresenter paymentMethods;
    public SimplePresenter tripDetails;
    public HeaderField passengerInfo;

    public BookingViewModel(ListenerRegistry registry) {
        super(registry);
    }
}
