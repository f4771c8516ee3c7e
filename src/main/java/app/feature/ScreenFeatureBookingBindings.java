package app.feature;

import app.presenter.ItemListPresenter;
import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

/** The presenters of ScreenFeature's address-pick screen (default kind), assigned by its createBindings. */
public final class ScreenFeatureBookingBindings extends ExtendedSession {
    public SimpleTextPresenter pricing;
    public EditablePresenter bookingOptions;
    public SimplePresenter tripDetails;
    public SelectPresenter paymentMethods;
    public ItemListPresenter hintsList;
    // The screen's toasts, shown the way the saved-places screen shows them.
    public final app.places.PlacesViewState.Toasts toasts = new app.places.PlacesViewState.Toasts();

    public ScreenFeatureBookingBindings(ListenerRegistry registry) {
        super(registry);
    }
}
