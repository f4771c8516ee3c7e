package presenters;

import app.session2.ScreenPresenter;
import geo.LocationPoint;

/**
 * The presenter of the selected place's info: the point picked (null until one is) and the place's
 * name, sent to its view with emit.
 */
public abstract class PlaceInfoPresenter implements ScreenPresenter {
    public LocationPoint selectedPoint;
    public String placeName;
}
