package app.mapview;

import com.google.android.gms.maps.model.LatLng;

/**
 * A marker image over a filled, outlined circle (the accuracy circle of a location). proxy is the
 * circle on the map while it is attached; without it only the fields change.
 */
public class CircleOverlay extends MapOverlay {
    /** The circle as the map holds it. */
    public static final class RemoteCircle {
        public Object shape;
    }

    public BitmapDescriptor icon;
    public int fillColor;
    public int strokeColor;
    public RemoteCircle proxy;
    public OverlayManager manager;

    public CircleOverlay(BitmapDescriptor icon, int fillColor, int strokeColor) {
        this.icon = icon;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    @Override
    public void attachTo(OverlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void detachFrom(OverlayManager manager) {
        if (this.manager == manager) {
            this.manager = null;
            proxy = null;
        }
    }

    @Override
    public void setPosition(OverlayManager manager, LatLng position) {
        this.position = position;
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Override
    public void setVisibility(boolean visible) {
        this.visible = visible;
    }
}
