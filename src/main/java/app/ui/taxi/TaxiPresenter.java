/*
 * Session object that holds the taxi order screen's field and flag presenters as public fields,
 * which other code assigns and reads. ClearRunnable uses it by resetting the vehicle, driver,
 * fare, tip flag and pickup fields.
 */
package app.ui.taxi;

import app.ui6.BindablePresenter;
import app.ui6.EditablePresenter;
import app.ui6.ImageSourcePresenter;
import app.ui6.ListPresenter;
import app.ui6.SelectPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class TaxiPresenter extends ExtendedSession {
    public EditablePresenter pickupField;
    public SimpleTextPresenter destinationField;
    public ListPresenter routeHolder;
    public SimplePresenter pickupFlag;
    public SimpleTextPresenter stopField;
    public SimplePresenter stopFlag;
    public SelectPresenter scheduleField;
    public EditablePresenter driverField;
    public EditablePresenter vehicleField;
    public EditablePresenter fareField;
    public SimplePresenter timeField;
    public SelectPresenter paymentField;
    public EditablePresenter tipFlag;
    public ImageSourcePresenter tipField;
    public SimplePresenter vehicleFlag;
    public SimplePresenter driverFlag;
    public BindablePresenter promoField;

    /**
     * The constructor only passes the registry on to ExtendedSession, so every presenter field
     * stays null until something assigns it.
     */
    public TaxiPresenter(ListenerRegistry sideMenuHost) {
        super(sideMenuHost);
    }
}
