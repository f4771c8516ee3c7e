package app.maps;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;

/** How a circle is drawn on the map: centre, radius in metres, stroke and fill. */
public final class CircleSettings {
    public LatLng center;
    public double radius;
    public float strokeWidth = 10.0f;
    public int strokeColor = 0xFF000000;
    public int fillColor;
    public float zIndex;
    public boolean visible = true;
    public boolean clickable;
    public List<?> strokePattern;

    @Override
    public String toString() {
        return "CircleSettings{center=" + center + ", radius=" + radius + ", strokeWidth=" + strokeWidth
                + ", strokeColor=" + strokeColor + ", fillColor=" + fillColor + ", zIndex=" + zIndex
                + ", visible=" + visible + ", clickable=" + clickable + "}";
    }
}
