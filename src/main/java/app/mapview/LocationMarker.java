package app.mapview;

/**
 * The passenger's own location: the my-location pin over its accuracy circle.
 */
public final class LocationMarker extends CircleOverlay {
    public LocationMarker(BitmapDescriptor icon, int fillColor, int strokeColor) {
        super(icon, fillColor, strokeColor);
    }
}
