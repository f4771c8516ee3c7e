package app.map.markers;

import mapobjects.MapObject;

/** The pickup point shown on the trip map while a driver is searched for. */
public final class PickupMarker extends MapMarker {
    public Object location;

    /** Brings what the map drew in line with shown. */
    public void refresh() {
        Handle drawn = handle;
        if (drawn != null && drawn.mapObject instanceof MapObject) {
            ((MapObject) drawn.mapObject).setVisible(shown);
        }
    }
}
