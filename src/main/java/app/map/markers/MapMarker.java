package app.map.markers;

import app.map.labels.MarkerLabel;
import mapobjects.MapObject;

/**
 * A marker the app puts on the map. The map sets handle when it draws the marker; shown tells
 * whether the marker is visible, label is the short text on it (or null).
 */
public abstract class MapMarker {
    public boolean shown;
    public Handle handle;
    public MarkerLabel label;

    public void setLabel(MarkerLabel label) {
        this.label = label;
    }

    /** Takes the marker off the map: hides what the map drew and forgets it. */
    public void remove() {
        Handle drawn = handle;
        handle = null;
        shown = false;
        if (drawn != null && drawn.mapObject instanceof MapObject) {
            ((MapObject) drawn.mapObject).setVisible(false);
        }
    }

    /** What the map drew for a marker. */
    public static final class Handle {
        public final Object mapObject;

        public Handle(Object mapObject) {
            this.mapObject = mapObject;
        }
    }
}
