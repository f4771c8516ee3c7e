// Stand-in for the Google Maps SDK's GoogleMap (here under the app's own name), which is not served
// here: there is no map service behind it, so it keeps the camera, the my-location flag and the
// marker listener it is given, remembers the last camera move, and draws nothing.
package app.dispatch5;

import app.dispatch6.DelegatingAdapter;
import app.mapview.CameraChangeRelay;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import mapdelegate.MapDelegateProxy;
import mapmodel.PolylineHandle;
import mapmodel.PolylineSpec;
import mapupdate.DelegateWrapper;

public final class MapController {
    public final MapDelegateProxy delegate;
    private final DelegateWrapper uiSettings;
    private final DelegatingAdapter projection;
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;
    private Object markerClickListener;
    /** The last move asked for by moveCamera or animateCamera. */
    public DelegateWrapper lastMove;

    public MapController(MapDelegateProxy delegate, DelegateWrapper uiSettings, DelegatingAdapter projection) {
        this.delegate = delegate;
        this.uiSettings = uiSettings;
        this.projection = projection;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public CameraPosition cameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition position) {
        cameraPosition = position;
    }

    public void moveCamera(DelegateWrapper update) {
        lastMove = update;
    }

    public void animateCamera(DelegateWrapper update, int durationMs, CameraChangeRelay listener) {
        lastMove = update;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMarkerClickListener(Object listener) {
        markerClickListener = listener;
    }

    public Object getMarkerClickListener() {
        return markerClickListener;
    }

    public DelegateWrapper getUiSettings() {
        return uiSettings;
    }

    public DelegatingAdapter getProjection() {
        return projection;
    }

    /** No map draws here, so a polyline can't be added; callers handle the failure. */
    public PolylineHandle addPolyline(PolylineSpec options) {
        throw new UnsupportedOperationException("Google Maps is not available: polyline not added");
    }
}
