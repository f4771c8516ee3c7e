package app.mapview;

import com.google.android.gms.maps.model.LatLng;

/**
 * A vehicle marker: its pin image, drawn centred on the vehicle's position. It keeps its image, position and visibility; the map shows it while attached.
 */
public class VehicleOverlay extends MapOverlay {
    public BitmapDescriptor icon;
    public OverlayManager manager;

    public VehicleOverlay(BitmapDescriptor icon) {
        this.icon = icon;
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
