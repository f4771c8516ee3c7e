/*
 * Holds the presenter slots of the trip info screen on top of ExtendedSession. The constructor
 * only hands the listener registry to the superclass. Every slot is therefore null after
 * construction and stays null until some code assigns the public field. The slots are typed by
 * kind: text presenters, plain presenters, bindable presenters, header fields and a single list
 * presenter.
 */
package app.order.tracking;

import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class TripInfoState extends ExtendedSession {
    public BindablePresenter headerView;
    public SimpleTextPresenter fareLabel;
    public SimplePresenter fareIcon;
    public SimpleTextPresenter etaLabel;
    public SimplePresenter etaIcon;
    public SimpleTextPresenter driverLabel;
    public SimpleTextPresenter driverPhoto;
    public SimpleTextPresenter pickupLabel;
    public SimpleTextPresenter dropoffLabel;
    public SimpleTextPresenter statusLabel;
    public SimpleTextPresenter priceLabel;
    public BindablePresenter priceBadge;
    public HeaderField ratingBar;
    public SimpleTextPresenter vehicleLabel;
    public SimpleTextPresenter plateLabel;
    public HeaderField routeMap;
    public SimpleTextPresenter cancelButton;
    public SimpleTextPresenter reportButton;
    public BindablePresenter callButton;
    public SimpleTextPresenter messageButton;
    public SimpleTextPresenter shareButton;
    public SimpleTextPresenter helpLabel;
    public SimpleTextPresenter supportLabel;
    public ListPresenter tripLayout;

    /**
     * Sets none of the slots, so any code that reads a field before it is assigned gets null.
     */
    public TripInfoState(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
