/*
 * Screen host that exposes public presenter references for the places view: map, home and work
 * rows and labels, markers, search, location and header fields. The constructor only hands the
 * ListenerRegistry to BaseSessionHost. Every field therefore starts null and stays null until it
 * is assigned.
 */
package app.places;

import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import app.ui6.SelectPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TabsPresenter;
import app.ui6.WebPresenter;
import session.BaseSessionHost;

public final class PlacesScreen extends BaseSessionHost {
    
    public BindablePresenter mapView;
    public SimplePresenter homeItem,workItem,placeItem;
    public SimpleTextPresenter homeLabel,workLabel,saveLabel,cancelLabel,doneLabel;
    public SelectPresenter homeMarker,workMarker;
    public SimplePresenter placeSearch;
    public BindablePresenter eventBus,analytics,homeAddress,workAddress;
    public WebPresenter locationProvider;
    public HeaderField homeIcon;
    public HeaderField currentLocation;
    public TopUpTabPresenter workIcon;

    public PlacesScreen(ListenerRegistry host) {
        super(host);
    }
}
