/*
 * Holds the order screen's presenters as public fields. They are not final and are not set by the
 * constructor, so each one is null until it is assigned. Only toasts exists from construction.
 */
package app.feature;

import app.presenter.IconButtonPresenter;
import app.presenter.ItemListPresenter;
import app.presenter.StatePresenter;
import app.ui6.BindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextPresenter;

import session.BaseSessionHost;

/** The presenters of ScreenFeature's order screen (kind 3), assigned by its createBindings. */
public final class ScreenFeatureOrderBindings extends BaseSessionHost {
    /**
     * These are the back button and the high-demand button, both icon buttons.
     */
    public IconButtonPresenter backButton;
    public IconButtonPresenter highDemandButton;
    public BindablePresenter routeConfig;
    public TextPresenter pickupView;
    public SimplePresenter addStopView;
    public TextPresenter destinationView;
    public SimplePresenter addStopButton;
    public TextPresenter stopsView;
    /**
     * This is the list of service classes; servicesProgress below is the presenter that goes with
     * it.
     */
    public ItemListPresenter serviceClasses;
    public SimplePresenter servicesProgress;
    public SimplePresenter timeButton;
    public StatePresenter timeView;
    public SelectPresenter selectPresenter;
    public SimplePresenter paymentButton;
    public SimpleTextPresenter paymentSummary;
    public StatePresenter noteView;
    public SimplePresenter confirmButton;
    public SimpleTextPresenter priceView;
    // The screen's toasts, shown the way the saved-places screen shows them.
    public final app.places.PlacesViewState.Toasts toasts = new app.places.PlacesViewState.Toasts();

    /**
     * The registry is passed to BaseSessionHost unchanged.
     */
    public ScreenFeatureOrderBindings(ListenerRegistry registry) {
        super(registry);
    }
}
