package app.mapview;

import java.util.ArrayList;
import java.util.List;

import app.maps.CircleSettings;

/** A map with the items shown on it: items added through the container are listed in items. */
public class MapContainer {
    /** The map that draws the shapes. */
    public interface ShapeMap {
        /** Draws a circle and gives its handle. */
        Object addCircle(CircleSettings options);
    }

    public final ShapeMap map;
    public final List<MapItem> items = new ArrayList<>();

    public MapContainer(ShapeMap map) {
        this.map = map;
    }
}
