package app.mapview;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A route point: its pin and, for an address with a time, a text label below it (icons, pin
 * first), and the labels shown beside it.
 */
public final class WaypointOverlay extends MapOverlay {
    public List<BitmapDescriptor> icons = new ArrayList<>();
    public List<Object> labels = new ArrayList<>();
    public OverlayManager manager;

    @Override
    public void attachTo(OverlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void detachFrom(OverlayManager manager) {
        if (this.manager == manager) {
            this.manager = null;
        }
    }

    @Override
    public void setPosition(OverlayManager manager, LatLng position) {
        this.position = position;
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        this.color = strokeColor;
    }

    @Override
    public void setVisibility(boolean visible) {
        this.visible = visible;
    }
}
